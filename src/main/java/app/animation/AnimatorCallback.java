/*
 * Routes Android animator lifecycle events to one of several unrelated targets, chosen by the
 * integer kind fixed at construction. Each callback switches on kind, casts target to the type
 * that kind expects and updates it, while kinds with no case in a callback fall to the adapter's
 * empty default. Kind 0 builds a circular reveal cache on start and destroys it on end. Kind 1
 * clears the same layout fields on cancel and on end, and kinds 4 to 6 step an indicator color
 * index on each repeat.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.Transition;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.StateListAnimator;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.tooltip.TooltipDrawable;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import indicator.CircularIndeterminateDelegate;
import indicator.LinearIndeterminateDelegate;
import indicator.ShopScreenUpdateScope;

import java.lang.ref.Reference;
import java.util.Iterator;

import widget.RefreshArticleAction;

import popup.PopupStateHandler;

/**
 * One listener class serves every kind, so whoever constructs it must pair kind and target
 * correctly; a target of the wrong type fails with ClassCastException the first time a matching
 * callback runs.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * Picks the branch in every callback; a value with no case in a given callback makes that
     * callback do only what the superclass does.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each case to the type its kind needs.
     */
    public final Object target;

    public AnimatorCallback(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kind 1 reacts to cancellation: its empty case falls out of the switch to the reset
        // below, which matches what onAnimationEnd does for kind 1, so the fields are cleared
        // whether the animation finishes or is cancelled.
        switch (this.kind) {
            default: {
                super.onAnimationCancel(animator);
                return;
            }
            case 1: 
        }
        ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
        actionBarOverlayLayout.w = null;
        actionBarOverlayLayout.j = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationEnd(animator);
                return;
            }
            // Calls l(5) on the sheet behavior, then asks the referenced view to lay out again;
            // when the reference is null or has been cleared, only the l(5) call takes effect.
            case 12: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.target;
                bottomSheetBehavior.l(5);
                Reference<View> reference = bottomSheetBehavior.W;
                if (reference == null || reference.get() == null) return;
                ((View)bottomSheetBehavior.W.get()).requestLayout();
                return;
            }
            case 11: {
                ((ExpandableTransformationBehavior)this.target).b = null;
                return;
            }
            case 10: {
                ((HideBottomViewOnScrollBehavior)this.target).i = null;
                return;
            }
            // Resets the handler before starting its animator again, so each end of this animation
            // begins a new run of that animator.
            case 9: {
                PopupStateHandler popupStateHandler = (PopupStateHandler)this.target;
                popupStateHandler.reset();
                popupStateHandler.animator.start();
                return;
            }
            // Calls the superclass first, then detaches every TooltipDrawable in labels from the
            // content view overlay; the labels list itself is not changed.
            case 8: {
                super.onAnimationEnd(animator);
                RefreshArticleAction refreshArticleAction = (RefreshArticleAction)this.target;
                ViewOverlayImpl contentViewOverlay = ViewUtils.getContentViewOverlay(refreshArticleAction);
                Iterator iterator = refreshArticleAction.labels.iterator();
                while (iterator.hasNext()) {
                    contentViewOverlay.remove((TooltipDrawable)iterator.next());
                }
                return;
            }
            // Same shape as kind 12, using a(5) and the reference in q.
            case 7: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.target;
                sideSheetBehavior.a(5);
                Reference<View> reference = sideSheetBehavior.q;
                if (reference == null || reference.get() == null) return;
                ((View)sideSheetBehavior.q.get()).requestLayout();
                return;
            }
            // Ends the transition and then unregisters this listener so later runs of the same
            // animator no longer call end().
            case 3: {
                ((Transition)this.target).end();
                animator.removeListener(this);
                return;
            }
            // Clears c only while it still holds this animator; if a different animator was stored
            // in c meanwhile, that one is left in place.
            case 2: {
                StateListAnimator stateListAnimator = (StateListAnimator)this.target;
                if (stateListAnimator.c != animator) return;
                stateListAnimator.c = null;
                return;
            }
            case 1: {
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            }
            // Case 0 falls out of the switch to destroy the reveal cache built in
            // onAnimationStart.
            case 0: 
        }
        ((CircularRevealWidget)this.target).destroyCircularRevealCache();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationRepeat(animator);
                return;
            }
            // Moves to the next color cyclically and marks colors dirty; with 3 colors, index 2
            // becomes (2+1)%3 = 0. An empty color array makes the remainder throw
            // ArithmeticException.
            case 6: {
                super.onAnimationRepeat(animator);
                LinearIndeterminateDelegate linearDelegate = (LinearIndeterminateDelegate)this.target;
                int colorCount = linearDelegate.spec.indicatorColors.length;
                linearDelegate.colorIndex = (linearDelegate.colorIndex + 1) % colorCount;
                linearDelegate.colorsDirty = true;
                return;
            }
            // Same cyclic step and dirty flag as kind 6, applied to a ShopScreenUpdateScope.
            case 5: {
                super.onAnimationRepeat(animator);
                ShopScreenUpdateScope updateScope = (ShopScreenUpdateScope)this.target;
                int colorCount = updateScope.spec.indicatorColors.length;
                updateScope.colorIndex = (updateScope.colorIndex + 1) % colorCount;
                updateScope.colorsDirty = true;
                return;
            }
            // Kind 4 falls out of the switch: it steps the index by 4 instead of 1 and sets no
            // dirty flag; with 3 colors, index 1 becomes (1+4)%3 = 2.
            case 4: 
        }
        super.onAnimationRepeat(animator);
        CircularIndeterminateDelegate circularDelegate = (CircularIndeterminateDelegate)this.target;
        int colorCount = circularDelegate.spec.indicatorColors.length;
        circularDelegate.colorIndex = (circularDelegate.colorIndex + 4) % colorCount;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            // Kind 0 falls out of the switch to build the reveal cache, paired with its
            // destruction in onAnimationEnd.
            case 0: 
        }
        ((CircularRevealWidget)this.target).buildCircularRevealCache();
    }
}
