/*
 * Shows a short toast whose view is a custom layout with an icon and the message text; the two
 * public methods differ only in the drawable they hand to the shared show method.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bongdatv.xem90phut.tructiepbongdatv.R;

/**
 * Short toasts with an icon that tells an error from a success.
 */
public class ToastHelper {
    private final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public void toastIconError(String message) {
        show(message, R.drawable.ic_error);
    }

    public void toastIconSuccess(String message) {
        show(message, R.drawable.ic_success);
    }

    private void show(String message, int icon) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // The toast view has no container, hence the null parent; toast_icon_text must hold views
        // with the ids icon and message, or the casts and calls below throw a
        // NullPointerException.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_icon_text, null);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        // The custom view replaces the default view that makeText built, so the text shown is the
        // one set on the layout's TextView.
        toast.setView(view);
        toast.show();
    }
}
