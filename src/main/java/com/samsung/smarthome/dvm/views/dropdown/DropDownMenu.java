/*
 * Shows a list of options as a dropdown that slides open next to an anchor view and closes with an
 * animation. Call setOpenType, setRootView and setData before show. show sizes the list by its
 * item count and places it above or below the anchor with RelativeLayout rules. It then adds
 * itself to the anchor's parent and animates its height up from 0. dismiss animates the height
 * back to 0 and then removes the view from that parent, while clicks on items go to the registered
 * listener.
 */
package com.samsung.smarthome.dvm.views.dropdown;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.util.DipConverter;

import java.util.List;

public class DropDownMenu extends ListView implements AdapterView.OnItemClickListener, MagicNumber {

    public interface OnOPtionSelectListener {
        public void onOptionSelected(int index);
    }

    /**
     * Duration in milliseconds, shared by the opening and closing animations.
     */
    private static final long ANIMATION_DURATION = 150;
    /**
     * Read by setData when it builds the adapter and again by show, so set it before setData; when
     * it is null, show uses the above-the-anchor branch.
     */
    private DropType dropType;
    private List<DropDownItem> listItems;

    private OnOPtionSelectListener listener;

    /**
     * Anchor view: show and collapse use its parent as the container, so it must be set before
     * either runs.
     */
    private View rootView;

    private Context mContext;

    public DropDownMenu(Context context) {
        super(context);
        mContext = context;
        setOnItemClickListener(this);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Shrinks the height from actualHeight to value, then detaches this view from the anchor's
     * parent; the removal only happens if the view is still visible when the animation ends.
     */
    private void collapse(final int actualHeight, int value) {
        ValueAnimator slideAnimator = slideAnimator(actualHeight, value);
        slideAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getVisibility() == View.VISIBLE) {
                    ((ViewGroup) (rootView.getParent())).removeView(DropDownMenu.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

        });
        slideAnimator.start();
    }

    /**
     * The animation targets the height that show already put in llayout, starting from 0 so the
     * list appears to unfold.
     */
    private void expand(View v, RelativeLayout.LayoutParams llayout) {
        v.setVisibility(View.VISIBLE);
        final int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        slideAnimator(0, llayout.height).start();
    }

    /**
     * Each frame writes the animated integer into this view's own layout params and reapplies
     * them, which relayouts the view; callers attach listeners and start the animator.
     */
    private ValueAnimator slideAnimator(int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = value;
                setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(ANIMATION_DURATION);
        return animator;
    }

    /**
     * isShown is true only while this view and all its ancestors are visible and attached, so a
     * detached menu is not collapsed again.
     */
    public void dismiss() {
        if (isVisibile()) {
            collapse(getLayoutParams().height, 0);
        }
    }

    public List<DropDownItem> getListItems() {
        return listItems;
    }

    public boolean isVisibile() {
        return this.isShown();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
        if (listener != null) {
            listener.onOptionSelected(index);
        }
    }

    /**
     * The second argument is the initially highlighted position; the adapter takes the dropType
     * current at this moment.
     */
    public void setData(List<DropDownItem> mDropDownItems, int drop_down_list_item) {
        listItems = mDropDownItems;
        setDivider(null);
        DropDownAdapter adapter = new DropDownAdapter(mContext, R.layout.drop_down_list_item, listItems, dropType);
        adapter.setSelectedPostion(drop_down_list_item);
        setAdapter(adapter);
    }

    public void setOpenType(DropType dropType) {
        this.dropType = dropType;
    }

    public void setOptionSelectListener(OnOPtionSelectListener optionListener) {
        listener = optionListener;
    }

    public void setRootView(View view) {
        rootView = view;
    }

    /**
     * Needs setData to have installed a DropDownAdapter first; notifying makes the list redraw the
     * new highlight.
     */
    public void setSelectedPosition(int selectedItem) {
        ((DropDownAdapter) getAdapter()).setSelectedPostion(selectedItem);
        ((DropDownAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void show() {
        // Extra 7dp is added to the list height on top of the rows.
        final int MARGIN = DipConverter.toPixel(mContext, 7);
        RelativeLayout.LayoutParams params = null;
        // With no data, params stays null and show only resets padding and overscroll without
        // adding the view.
        if (listItems != null) {
            // Each row counts as 52dp, and the height is capped at 5 rows (260dp) so longer lists
            // scroll. For example, 3 items give 7dp + 156dp; 8 items give 7dp + 260dp.
            if (listItems.size() >= 5) {
                params = new RelativeLayout.LayoutParams(rootView.getWidth(), MARGIN
                        + DipConverter.toPixel(mContext, 260));
            } else {
                params = new RelativeLayout.LayoutParams(rootView.getWidth(), MARGIN
                        + DipConverter.toPixel(mContext, listItems.size() * 52));
            }
        }
        setPadding(0, 0, 0, 0);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (params != null) {
            if (dropType == DropType.TOP_TO_BOTTOM) {
                params.addRule(RelativeLayout.BELOW, rootView.getId());
                this.setBackgroundColor(0);
            } else {
                params.addRule(RelativeLayout.ABOVE, rootView.getId());
            }
            params.addRule(RelativeLayout.ALIGN_LEFT, rootView.getId());
            params.addRule(RelativeLayout.ALIGN_RIGHT, rootView.getId());
            this.setBackgroundResource(R.drawable.smart_purifier_wind_btn_normal_no_arrow);
            setLayoutParams(params);
            // A ViewGroup draws later children on top, so a downward menu is appended last and an
            // upward one is inserted at index 0, behind its siblings.
            if (dropType == DropType.TOP_TO_BOTTOM) {
                ((ViewGroup) (rootView.getParent())).addView(this);
            } else {
                ((ViewGroup) (rootView.getParent())).addView(this, 0);
            }
            expand(this, params);
        }
    }

}
