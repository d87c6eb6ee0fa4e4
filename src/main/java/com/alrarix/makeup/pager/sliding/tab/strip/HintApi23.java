/*
 * Adds nothing, so on API 23 it behaves exactly like HintApi15.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

class HintApi23 extends HintApi15 {
}
