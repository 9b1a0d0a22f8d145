// Stands for ExoPlayer's PlayerView: the view a player is shown in.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import k.i.b.b.w0;

public class PlayerView extends FrameLayout {
    public w0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(w0 player) {
        this.player = player;
    }
}
