/*
 * Shows a loading dialog built entirely in code: a centred horizontal row with an indeterminate
 * spinner and "Loading ..." text inside an AlertDialog. setProgressDialog builds and shows a new
 * dialog on each call and keeps it in the dialog field. hidedialog dismisses whatever that field
 * holds. A second call to setProgressDialog replaces the reference, so hidedialog then reaches
 * only the newest dialog.
 */
package com.peltadex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog {
    Context context;
    AlertDialog dialog;

    public ProgressDialog(Context context) {
        this.context = context;
    }

    public void setProgressDialog() {

        LinearLayout llPadding = new LinearLayout(context);
        llPadding.setOrientation(LinearLayout.HORIZONTAL);
        // These padding values are raw pixels, not dp, so the visual gap shrinks on denser
        // screens.
        llPadding.setPadding(30, 30, 30, 30);
        llPadding.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        llPadding.setLayoutParams(llParam);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);

        // The 30 px right padding puts the gap between the spinner and the text.
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(llParam);

        LinearLayout.LayoutParams llParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llParam2.gravity = Gravity.CENTER;

        TextView tvText = new TextView(context);
        tvText.setText("Loading ...");
        tvText.setTextColor(Color.parseColor("#000000"));
        // The single-argument setTextSize uses sp units, so this follows the user's font scale.
        tvText.setTextSize(20);
        tvText.setLayoutParams(llParam2);

        llPadding.addView(progressBar);
        llPadding.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The user can dismiss this with back or an outside tap, so hidedialog may run on a dialog
        // that is already gone.
        builder.setCancelable(true);
        builder.setView(llPadding);

        dialog = builder.create();
        dialog.show();
        // Sizing happens after show(). Copying the current attributes first means only width and
        // height change, to wrap content instead of the default dialog width.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    public void hidedialog(){
        // dialog is null until setProgressDialog has run, so calling hidedialog first does
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
