// Stands in for the gift library's banner animation (org.lanbenex.giftlibrary.widget.CustormAnim, a
// library no registry serves). The animations are built in code: the library's R.anim.gift_in and its
// R.attr/R.styleable entries can't be pinned at their given ids with Debian's aapt, so nothing here
// reads them.
package org.lanbenex.giftlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class CustormAnim {

    /** The banner slides in from the left, then its count pops. */
    public Animator startAnim(View banner, View count) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(ObjectAnimator.ofFloat(banner, "translationX", -banner.getResources().getDisplayMetrics().widthPixels, 0f).setDuration(300),
                comboAnim(count));
        return set;
    }

    /** The count grows and shrinks back, on each combo hit. */
    public Animator comboAnim(View count) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(count, "scaleX", 1.6f, 1f), ObjectAnimator.ofFloat(count, "scaleY", 1.6f, 1f));
        set.setDuration(200);
        return set;
    }

    /** The banner rises and fades out. */
    public Animator endAnim(View banner) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(banner, "translationY", 0f, -banner.getHeight()), ObjectAnimator.ofFloat(banner, "alpha", 1f, 0f));
        set.setDuration(300);
        return set;
    }
}
