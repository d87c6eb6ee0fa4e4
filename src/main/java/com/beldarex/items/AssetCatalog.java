/*
 * Holds fixed lookup data as static fields: fourteen arrays of name strings grouped by style, one
 * array of color strings, and a method that loads the bundled font file into a Typeface. Nothing
 * here is computed or cached. Callers index the arrays directly, and TextView2 calls
 * createTypeface from each of its constructors. The arrays are public and not final, so any caller
 * can replace a whole array or overwrite single entries, and every other reader of that field then
 * sees the change.
 */
package com.beldarex.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Suppresses only the UseValueOf lint check for this class; it has no effect at run time.
 */
@SuppressLint("UseValueOf")
public class AssetCatalog {

	/**
	 * Path of the font relative to the app's assets directory, passed unchanged to
	 * Typeface.createFromAsset; renaming or moving the asset file means changing this string too.
	 */
	private static final String FONT_NAME = "fonts_txt_1.ttf";
	
	/**
	 * Seventeen entries. In this and every other name array, index i holds the entry numbered i+1,
	 * so dotworkTextures[0] is t_dotwork01, dotworkTextures[16] is t_dotwork17, and the array
	 * length equals the highest number.
	 */
	public static String dotworkTextures[] = {
		"t_dotwork01", "t_dotwork02", "t_dotwork03", "t_dotwork04",
		"t_dotwork05", "t_dotwork06", "t_dotwork07", "t_dotwork08",
		"t_dotwork09", "t_dotwork10", "t_dotwork11", "t_dotwork12",
		"t_dotwork13", "t_dotwork14", "t_dotwork15", "t_dotwork16",
		"t_dotwork17"
	};

	/**
	 * Eight entries, t_watercolor01 to t_watercolor08; valid indices are 0 to 7, and reading index
	 * 8 throws ArrayIndexOutOfBoundsException.
	 */
	public static String watercolorTextures[] = {
		"t_watercolor01", "t_watercolor02", "t_watercolor03", "t_watercolor04",
		"t_watercolor05", "t_watercolor06", "t_watercolor07", "t_watercolor08"
	};
	
	/**
	 * Sixteen entries, indices 0 to 15.
	 */
	public static String demonicTextures[] = {
		"t_demonic01", "t_demonic02", "t_demonic03", "t_demonic04",
		"t_demonic05", "t_demonic06", "t_demonic07", "t_demonic08",
		"t_demonic09", "t_demonic10", "t_demonic11", "t_demonic12",
		"t_demonic13", "t_demonic14", "t_demonic15", "t_demonic16"
	};

	/**
	 * Fifteen entries whose strings are spelled t_geomatrics, so code matching these names as
	 * strings must use that spelling rather than the one in the field name.
	 */
	public static String geometricTextures[] = {
		"t_geomatrics01", "t_geomatrics02", "t_geomatrics03", "t_geomatrics04", "t_geomatrics05",
		"t_geomatrics06", "t_geomatrics07", "t_geomatrics08", "t_geomatrics09", "t_geomatrics10",
		"t_geomatrics11", "t_geomatrics12", "t_geomatrics13", "t_geomatrics14", "t_geomatrics15"
	};
	
	/**
	 * Seventeen entries, t_animal01 to t_animal17.
	 */
	public static String animalTextures[] = {
		"t_animal01", "t_animal02", "t_animal03", "t_animal04", "t_animal05", "t_animal06", "t_animal07",
		"t_animal08", "t_animal09", "t_animal10", "t_animal11", "t_animal12", "t_animal13", "t_animal14",
		"t_animal15", "t_animal16", "t_animal17"
	};
	
	/**
	 * Eight entries, t_biochemical01 to t_biochemical08, the same length as watercolorTextures, so
	 * indices 0 to 7 are valid.
	 */
	public static String biochemicalTextures[] = {
		"t_biochemical01", "t_biochemical02", "t_biochemical03", "t_biochemical04",
		"t_biochemical05", "t_biochemical06", "t_biochemical07", "t_biochemical08"
	};
	
	/**
	 * Sixty-three entries; the last, t_celtic63, is at index 62.
	 */
	public static String celticTextures[] = {
		"t_celtic01", "t_celtic02", "t_celtic03", "t_celtic04", "t_celtic05", "t_celtic06", "t_celtic07", "t_celtic08", "t_celtic09",
		"t_celtic10", "t_celtic11", "t_celtic12", "t_celtic13", "t_celtic14", "t_celtic15", "t_celtic16", "t_celtic17", "t_celtic18", "t_celtic19",
		"t_celtic20", "t_celtic21", "t_celtic22", "t_celtic23", "t_celtic24", "t_celtic25", "t_celtic26", "t_celtic27", "t_celtic28", "t_celtic29",
		"t_celtic30", "t_celtic31", "t_celtic32", "t_celtic33", "t_celtic34", "t_celtic35", "t_celtic36", "t_celtic37", "t_celtic38", "t_celtic39",
		"t_celtic40", "t_celtic41", "t_celtic42", "t_celtic43", "t_celtic44", "t_celtic45", "t_celtic46", "t_celtic47", "t_celtic48", "t_celtic49",
		"t_celtic50", "t_celtic51", "t_celtic52", "t_celtic53", "t_celtic54", "t_celtic55", "t_celtic56", "t_celtic57", "t_celtic58", "t_celtic59",
		"t_celtic60", "t_celtic61", "t_celtic62", "t_celtic63"
	};
	
	/**
	 * Forty-five entries, t_dragon01 to t_dragon45; the uneven line wrapping has no effect on
	 * their order.
	 */
	public static String dragonTextures[] = {
		"t_dragon01", "t_dragon02", "t_dragon03", "t_dragon04", "t_dragon05", "t_dragon06", "t_dragon07",
		"t_dragon08", "t_dragon09", "t_dragon10", "t_dragon11", "t_dragon12", "t_dragon13", "t_dragon14", "t_dragon15",
		"t_dragon16", "t_dragon17", "t_dragon18", "t_dragon19", "t_dragon20", "t_dragon21", "t_dragon22", "t_dragon23",
		"t_dragon24", "t_dragon25", "t_dragon26", "t_dragon27", "t_dragon28", "t_dragon29", "t_dragon30", "t_dragon31",
		"t_dragon32", "t_dragon33", "t_dragon34", "t_dragon35", "t_dragon36", "t_dragon37", "t_dragon38", "t_dragon39",
		"t_dragon40", "t_dragon41", "t_dragon42", "t_dragon43", "t_dragon44", "t_dragon45"
	};
	
	/**
	 * Twenty-three entries, with t_kanji23 at index 22.
	 */
	public static String kanjiTextures[] = {
		"t_kanji01", "t_kanji02", "t_kanji03", "t_kanji04", "t_kanji05",
		"t_kanji06", "t_kanji07", "t_kanji08", "t_kanji09", "t_kanji10",
		"t_kanji11", "t_kanji12", "t_kanji13", "t_kanji14", "t_kanji15",
		"t_kanji16", "t_kanji17", "t_kanji18", "t_kanji19", "t_kanji20",
		"t_kanji21", "t_kanji22", "t_kanji23"
	};
	
	/**
	 * Sixty-three entries, the same count as celticTextures.
	 */
	public static String loveTextures[] = {
		"t_love01", "t_love02", "t_love03", "t_love04", "t_love05",
		"t_love06", "t_love07", "t_love08", "t_love09", "t_love10",
		"t_love11", "t_love12", "t_love13", "t_love14", "t_love15",
		"t_love16", "t_love17", "t_love18", "t_love19", "t_love20",
		"t_love21", "t_love22", "t_love23", "t_love24", "t_love25",
		"t_love26", "t_love27", "t_love28", "t_love29", "t_love30",
		"t_love31", "t_love32", "t_love33", "t_love34", "t_love35",
		"t_love36", "t_love37", "t_love38", "t_love39", "t_love40",
		"t_love41", "t_love42", "t_love43", "t_love44", "t_love45",
		"t_love46", "t_love47", "t_love48", "t_love49", "t_love50",
		"t_love51", "t_love52", "t_love53", "t_love54", "t_love55",
		"t_love56", "t_love57", "t_love58", "t_love59", "t_love60",
		"t_love61", "t_love62", "t_love63"
	};
	
	/**
	 * Seventy-nine entries, from t_colorful01 at index 0 to t_colorful79 at index 78.
	 */
	public static String colorfulTextures[] = {
		"t_colorful01", "t_colorful02", "t_colorful03", "t_colorful04", "t_colorful05",
		"t_colorful06", "t_colorful07", "t_colorful08", "t_colorful09", "t_colorful10",
		"t_colorful11", "t_colorful12", "t_colorful13", "t_colorful14", "t_colorful15",
		"t_colorful16", "t_colorful17", "t_colorful18", "t_colorful19", "t_colorful20",
		"t_colorful21", "t_colorful22", "t_colorful23", "t_colorful24", "t_colorful25",
		"t_colorful26", "t_colorful27", "t_colorful28", "t_colorful29", "t_colorful30",
		"t_colorful31", "t_colorful32", "t_colorful33", "t_colorful34", "t_colorful35",
		"t_colorful36", "t_colorful37", "t_colorful38", "t_colorful39", "t_colorful40",
		"t_colorful41", "t_colorful42", "t_colorful43", "t_colorful44", "t_colorful45",
		"t_colorful46", "t_colorful47", "t_colorful48", "t_colorful49", "t_colorful50",
		"t_colorful51", "t_colorful52", "t_colorful53", "t_colorful54", "t_colorful55",
		"t_colorful56", "t_colorful57", "t_colorful58", "t_colorful59", "t_colorful60",
		"t_colorful61", "t_colorful62", "t_colorful63", "t_colorful64", "t_colorful65",
		"t_colorful66", "t_colorful67", "t_colorful68", "t_colorful69", "t_colorful70",
		"t_colorful71", "t_colorful72", "t_colorful73", "t_colorful74", "t_colorful75",
		"t_colorful76", "t_colorful77", "t_colorful78", "t_colorful79"
	};

	/**
	 * The largest array, with 107 entries. Numbers are zero-padded to two digits, but
	 * t_darktattoo100 to t_darktattoo107 have three. Formatting i+1 with %02d still gives these
	 * names, because %02d only sets a minimum width. Sorting the strings, however, would place
	 * t_darktattoo10 and then t_darktattoo100 to t_darktattoo107 before t_darktattoo11.
	 */
	public static String darkTattooTextures[] = {
		"t_darktattoo01", "t_darktattoo02", "t_darktattoo03", "t_darktattoo04",
		"t_darktattoo05", "t_darktattoo06", "t_darktattoo07", "t_darktattoo08",
		"t_darktattoo09", "t_darktattoo10", "t_darktattoo11", "t_darktattoo12",
		"t_darktattoo13", "t_darktattoo14", "t_darktattoo15", "t_darktattoo16",
		"t_darktattoo17", "t_darktattoo18", "t_darktattoo19", "t_darktattoo20",
		"t_darktattoo21", "t_darktattoo22", "t_darktattoo23", "t_darktattoo24",
		"t_darktattoo25", "t_darktattoo26", "t_darktattoo27", "t_darktattoo28",
		"t_darktattoo29", "t_darktattoo30", "t_darktattoo31", "t_darktattoo32",
		"t_darktattoo33", "t_darktattoo34", "t_darktattoo35", "t_darktattoo36",
		"t_darktattoo37", "t_darktattoo38", "t_darktattoo39", "t_darktattoo40",
		"t_darktattoo41", "t_darktattoo42", "t_darktattoo43", "t_darktattoo44",
		"t_darktattoo45", "t_darktattoo46", "t_darktattoo47", "t_darktattoo48",
		"t_darktattoo49", "t_darktattoo50", "t_darktattoo51", "t_darktattoo52",
		"t_darktattoo53", "t_darktattoo54", "t_darktattoo55", "t_darktattoo56",
		"t_darktattoo57", "t_darktattoo58", "t_darktattoo59", "t_darktattoo60",
		"t_darktattoo61", "t_darktattoo62", "t_darktattoo63", "t_darktattoo64",
		"t_darktattoo65", "t_darktattoo66", "t_darktattoo67", "t_darktattoo68",
		"t_darktattoo69", "t_darktattoo70", "t_darktattoo71", "t_darktattoo72",
		"t_darktattoo73", "t_darktattoo74", "t_darktattoo75", "t_darktattoo76",
		"t_darktattoo77", "t_darktattoo78", "t_darktattoo79", "t_darktattoo80",
		"t_darktattoo81", "t_darktattoo82", "t_darktattoo83", "t_darktattoo84",
		"t_darktattoo85", "t_darktattoo86", "t_darktattoo87", "t_darktattoo88",
		"t_darktattoo89", "t_darktattoo90", "t_darktattoo91", "t_darktattoo92",
		"t_darktattoo93", "t_darktattoo94", "t_darktattoo95", "t_darktattoo96",
		"t_darktattoo97", "t_darktattoo98", "t_darktattoo99", "t_darktattoo100",
		"t_darktattoo101", "t_darktattoo102", "t_darktattoo103", "t_darktattoo104",
		"t_darktattoo105", "t_darktattoo106", "t_darktattoo107"
	};

	/**
	 * Fifty-six entries, with t_extra56 at index 55.
	 */
	public static String extraTextures[] = {
		"t_extra01", "t_extra02", "t_extra03", "t_extra04", "t_extra05",
		"t_extra06", "t_extra07", "t_extra08", "t_extra09", "t_extra10",
		"t_extra11", "t_extra12", "t_extra13", "t_extra14", "t_extra15",
		"t_extra16", "t_extra17", "t_extra18", "t_extra19", "t_extra20",
		"t_extra21", "t_extra22", "t_extra23", "t_extra24", "t_extra25",
		"t_extra26", "t_extra27", "t_extra28", "t_extra29", "t_extra30",
		"t_extra31", "t_extra32", "t_extra33", "t_extra34", "t_extra35",
		"t_extra36", "t_extra37", "t_extra38", "t_extra39", "t_extra40",
		"t_extra41", "t_extra42", "t_extra43", "t_extra44", "t_extra45",
		"t_extra46", "t_extra47", "t_extra48", "t_extra49", "t_extra50",
		"t_extra51", "t_extra52", "t_extra53", "t_extra54", "t_extra55",
		"t_extra56"
	};
	
	/**
	 * Ninety-three entries, p_piercing01 to p_piercing93; unlike every other name array, these
	 * strings start with p_ rather than t_.
	 */
	public static String piercingTextures[] = {
		"p_piercing01", "p_piercing02", "p_piercing03", "p_piercing04", "p_piercing05",
		"p_piercing06", "p_piercing07", "p_piercing08", "p_piercing09", "p_piercing10",
		"p_piercing11", "p_piercing12", "p_piercing13", "p_piercing14", "p_piercing15",
		"p_piercing16", "p_piercing17", "p_piercing18", "p_piercing19", "p_piercing20",
		"p_piercing21", "p_piercing22", "p_piercing23", "p_piercing24", "p_piercing25",
		"p_piercing26", "p_piercing27", "p_piercing28", "p_piercing29", "p_piercing30",
		"p_piercing31", "p_piercing32", "p_piercing33", "p_piercing34", "p_piercing35",
		"p_piercing36", "p_piercing37", "p_piercing38", "p_piercing39", "p_piercing40",
		"p_piercing41", "p_piercing42", "p_piercing43", "p_piercing44", "p_piercing45",
		"p_piercing46", "p_piercing47", "p_piercing48", "p_piercing49", "p_piercing50",
		"p_piercing51", "p_piercing52", "p_piercing53", "p_piercing54", "p_piercing55",
		"p_piercing56", "p_piercing57", "p_piercing58", "p_piercing59", "p_piercing60",
		"p_piercing61", "p_piercing62", "p_piercing63", "p_piercing64", "p_piercing65",
		"p_piercing66", "p_piercing67", "p_piercing68", "p_piercing69", "p_piercing70",
		"p_piercing71", "p_piercing72", "p_piercing73", "p_piercing74", "p_piercing75",
		"p_piercing76", "p_piercing77", "p_piercing78", "p_piercing79", "p_piercing80",
		"p_piercing81", "p_piercing82", "p_piercing83", "p_piercing84", "p_piercing85",
		"p_piercing86", "p_piercing87", "p_piercing88", "p_piercing89", "p_piercing90",
		"p_piercing91", "p_piercing92", "p_piercing93"
	};

	/**
	 * Twenty-six color strings, each a '#' followed by six hex digits. The comma after the last
	 * entry is allowed in a Java array initializer and adds no element, so the length stays 26.
	 */
	public static String colorPalette[] = {
		"#ffffff","#2e282a","#000000","#093238",
		"#ffe500","#ff7200","#e30540","#a30746",
		"#5b164d","#ff000b","#7bf701","#09c501",
		"#00f8db","#00c4a1","#883eff","#5b01ea",
		"#028ecf","#1c105a","#b901cd","#62036c",
		"#ad6783","#bae90c","#043927","#b26644",
		"#fee3c5","#846faa",
	};
	
	/**
	 * Builds the typeface from FONT_NAME through the context's AssetManager on every call and
	 * keeps no reference to it. Because TextView2 calls this once per constructed view, a caller
	 * that needs one shared Typeface must store it itself.
	 */
	public static Typeface createTypeface(Context context) {
		// Typeface.createFromAsset throws a RuntimeException when the asset cannot be found or
		// read, and that exception reaches the caller, for example a TextView2 constructor.
		return Typeface.createFromAsset(context.getAssets(), FONT_NAME);
	}
	
}
