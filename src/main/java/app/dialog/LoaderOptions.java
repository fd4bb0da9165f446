/*
 * Holds plain public fields for the loader message's text, font, size and colour; the constructor
 * takes a Context but stores nothing, so every new instance starts with the defaults below.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Look of a LoaderDialog's message: set the fields, then assign this to LoaderDialog.options
 * before the dialog is first shown.
 */
public class LoaderOptions {
    // Never null: LoaderDialog trims it; a blank message hides the text.
    public String message = "Loading..";
    // Null keeps the default font.
    public Typeface typeface;
    // In sp; 0 keeps the layout's size.
    public int textSize;
    // White is shown as black on the dialog's white window.
    public int textColor = Color.WHITE;

    public LoaderOptions(Context context) {
    }
}
