// Stand-in for Floating-ArcMenu's ArcMenu (com.bvapp.arcmenulibrary, not served on Maven Central):
// a round main button at the bottom centre; a tap spreads the added items on a half circle above
// it (each with its tooltip when shown) and a second tap or an item tap folds them away. Of the
// animation settings only the durations are used (a fade).
package com.bvapp.arcmenulibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArcMenu extends FrameLayout implements View.OnClickListener {
    private final TextView mainButton;
    private final List<LinearLayout> items = new ArrayList<>();
    private final List<TextView> toolTips = new ArrayList<>();
    private boolean showToolTip;
    private int toolTipBackColor = 0xFFFFFFFF;
    private int toolTipTextColor = 0xFF000000;
    private float toolTipCorner;
    private float toolTipPadding;
    private int durationIn = 300;
    private int durationOut = 300;
    private int childSize;
    private boolean expanded;

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mainButton = new TextView(context);
        mainButton.setText("+");
        mainButton.setGravity(Gravity.CENTER);
        mainButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mainButton.setTextColor(0xFFFFFFFF);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        TypedValue accent = new TypedValue();
        circle.setColor(context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : 0xFFFF4081);
        mainButton.setBackground(circle);
        mainButton.setOnClickListener(this);
        int size = Math.round(56 * density);
        addView(mainButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void showTooltip(boolean show) {
        showToolTip = show;
        for (TextView tip : toolTips) {
            tip.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setToolTipBackColor(int color) {
        toolTipBackColor = color;
    }

    public void setToolTipCorner(float cornerDp) {
        toolTipCorner = cornerDp;
    }

    public void setToolTipPadding(float paddingDp) {
        toolTipPadding = paddingDp;
    }

    public void setToolTipTextColor(int color) {
        toolTipTextColor = color;
    }

    public void setAnim(int durationIn, int durationOut, int animIn, int animOut, int interpolatorIn, int interpolatorOut) {
        this.durationIn = durationIn;
        this.durationOut = durationOut;
    }

    public void setChildSize(int size) {
        childSize = size;
    }

    public void addItem(View item, String toolTip, OnClickListener listener) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout holder = new LinearLayout(getContext());
        holder.setOrientation(LinearLayout.VERTICAL);
        holder.setGravity(Gravity.CENTER_HORIZONTAL);
        holder.addView(item, new LinearLayout.LayoutParams(childSize > 0 ? childSize : LayoutParams.WRAP_CONTENT, childSize > 0 ? childSize : LayoutParams.WRAP_CONTENT));
        TextView tip = new TextView(getContext());
        tip.setText(toolTip);
        tip.setTextColor(toolTipTextColor);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tip.setSingleLine(true);
        int padding = Math.round(toolTipPadding * density);
        tip.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable back = new GradientDrawable();
        back.setColor(toolTipBackColor);
        back.setCornerRadius(toolTipCorner * density);
        tip.setBackground(back);
        tip.setVisibility(showToolTip ? VISIBLE : GONE);
        holder.addView(tip, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toolTips.add(tip);
        item.setContentDescription(toolTip);
        item.setOnClickListener(new ItemClick(listener));
        holder.setVisibility(GONE);
        items.add(holder);
        addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        setExpanded(!expanded);
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        for (final LinearLayout holder : items) {
            holder.animate().cancel();
            if (expand) {
                holder.setAlpha(0f);
                holder.setVisibility(VISIBLE);
                holder.animate().alpha(1f).setDuration(durationIn).start();
            } else {
                holder.animate().alpha(0f).setDuration(durationOut).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        holder.setVisibility(GONE);
                    }
                }).start();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int n = items.size();
        float centerX = (mainButton.getLeft() + mainButton.getRight()) / 2f;
        float centerY = (mainButton.getTop() + mainButton.getBottom()) / 2f;
        float radius = Math.min(centerX, centerY) - (childSize > 0 ? childSize : mainButton.getHeight());
        for (int i = 0; i < n; i++) {
            // From the left (180 degrees) over the top to the right (0 degrees).
            double angle = Math.PI * (1 - (n > 1 ? (double) i / (n - 1) : 0.5));
            LinearLayout holder = items.get(i);
            int x = Math.round(centerX + (float) (radius * Math.cos(angle)) - holder.getMeasuredWidth() / 2f);
            int y = Math.round(centerY - (float) (radius * Math.sin(angle)) - holder.getMeasuredHeight() / 2f);
            holder.layout(x, y, x + holder.getMeasuredWidth(), y + holder.getMeasuredHeight());
        }
    }

    private class ItemClick implements OnClickListener {
        final OnClickListener listener;

        ItemClick(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            setExpanded(false);
            listener.onClick(v);
        }
    }
}
