// Stand-in for the host's UI library: a text view whose text can be drawn medium bold.
package com.torbedor.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {
    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableBold(true);
    }

    public void setEnableBold(boolean bold) {
        getPaint().setFakeBoldText(bold);
        invalidate();
    }
}
