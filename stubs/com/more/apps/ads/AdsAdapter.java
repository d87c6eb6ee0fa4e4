/*
 * Stand-in for the outside "more apps" ads helper library (com.more.apps.ads),
 * which no Maven registry serves. Here it shows the ad icons in a list and
 * opens the tapped app's store page.
 */
package com.more.apps.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Rows of ad icons; tapping a row opens that app in the Play store. */
public class AdsAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final int layoutRes;
    private final Activity activity;

    /** Creates the adapter over the icon URLs, inflating layoutRes for each row. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public AdsAdapter(Context context, int layoutRes, ArrayList icons, Activity activity) {
        super(context, layoutRes, icons);
        this.context = context;
        this.layoutRes = layoutRes;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null
                ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ImageView imageView = findImageView(row);
        String url = getItem(position);
        if (imageView != null && url != null) {
            Glide.with(context).load(url).into(imageView);
        }
        row.setOnClickListener(v -> openStore(position));
        return row;
    }

    /** Opens the store page of the package at this position. */
    private void openStore(int position) {
        if (position < 0 || position >= AdsData.packages.size()) {
            return;
        }
        String pkg = String.valueOf(AdsData.packages.get(position));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /** The row itself if it is an ImageView, else its first ImageView descendant. */
    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
