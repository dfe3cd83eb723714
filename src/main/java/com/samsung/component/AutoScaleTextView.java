/*
 * Shrinks the text size of a TextView one pixel at a time until the text fits the chosen
 * constraint: a single line within the width, all wrapped lines within the height, or no more than
 * maxLines lines. The fit mode comes from raw XML attributes read in init or from setFitOption.
 * The starting size is defaultTextSize, which the overridden setTextSize methods keep in pixels.
 * Most setters, text changes and size changes call autoScale. It applies each trial size through
 * the superclass so the paint reflects it, then asks isOver, which measures against the content
 * width and height cached in onSizeChanged.
 */
package com.samsung.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView够大分配缩放文本
 */
public class AutoScaleTextView extends TextView {
    /**
     * Fit modes; getFitOption and setFitOption treat any value outside 1 to 3 as FIT_NONE.
     */
    public static final int FIT_NONE = -1;
    public static final int FIT_WIDTH = 1;
    public static final int FIT_HEIGHT = 2;
    public static final int FIT_MAX_LINE = 3;
    
    private static final float DEFAULT_MIN_TEXT_SIZE = 0.0f;

    /**
     * Starting size in pixels for every autoScale pass; autoScale never writes it, so the text can
     * grow back when the text or size changes again.
     */
    private float defaultTextSize;
    /**
     * Pixel cap used by FIT_WIDTH instead of the content width; -1 means no cap.
     */
    private float maxWidth;
    /**
     * Content width and height (view size minus padding), cached in onSizeChanged and used by
     * every measurement.
     */
    private float actualWidth;
    private float actualHeight;

    private int fitOption;
    /**
     * Stays -1 when no maxLines attribute was given.
     */
    private int maxLines = -1;
    private boolean isIncludefontPadding = false;
   
    /**
     * Lower bound in pixels; autoScale stops shrinking once one more step would not stay above it.
     */
    private float minTextSize = DEFAULT_MIN_TEXT_SIZE;
    private Context context;

    
    public AutoScaleTextView(Context context) {
        super(context);
        this.fitOption = FIT_NONE;
        this.context = context;
        this.defaultTextSize = getTextSize();
    }
    
    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fitOption = FIT_NONE;
        this.context = context;
        init(attrs);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        this.fitOption = FIT_NONE;
        this.context = context;
        init(attrs);
    }
    
    /**
     * Reads raw android attributes rather than styled values. maxLines falls back to -1 when
     * absent because Integer.parseInt throws NumberFormatException on null; Boolean.parseBoolean
     * returns false for null.
     */
    private void init(final AttributeSet attrs) {
        String height = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                "layout_height");
        try {
            maxLines = Integer.parseInt(attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res/android", "maxLines"));
        } catch (NumberFormatException e) {
            maxLines = -1;
        }
        
        try {
            isIncludefontPadding = Boolean.parseBoolean(attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res/android", "includeFontPadding"));
        } catch (NumberFormatException e) {
            isIncludefontPadding = false;
        }
        
        // maxWidth keeps the -1 sentinel when absent; otherwise its leading number is taken as dp,
        // whatever unit follows it.
        String maxWidthValue = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                "maxWidth");
        if(maxWidthValue == null) {
            maxWidth = -1;
        } else {
            float value = parseValue(maxWidthValue);
            if(value!=-1)
                maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, 
                        context.getResources().getDisplayMetrics());
        }
        
        // The fit mode follows maxLines: 1 gives FIT_WIDTH, and 2 up to below Integer.MAX_VALUE
        // gives FIT_MAX_LINE. Otherwise a layout_height that Integer.parseInt rejects, including
        // an absent one, gives FIT_HEIGHT, and a plain integer leaves FIT_NONE.
        defaultTextSize = getTextSize();
        if (maxLines == 1)
            fitOption = FIT_WIDTH;
        else if (maxLines > 1 && maxLines < Integer.MAX_VALUE)
            fitOption = FIT_MAX_LINE;
        else {
            try {
                Integer.parseInt(height);
            } catch (NumberFormatException e) {
                fitOption = FIT_HEIGHT;
            }
        }
    }
    
    /**
     * Takes everything up to the last digit and parses it as a float, so "48.0dip" gives 48.0; a
     * string with no digit gives -1.
     */
    private float parseValue(String s) {
        float value = -1;
        for (int index = s.length() - 1; index >= 0; index--) {
            if (s.charAt(index) >= '0' && s.charAt(index) <= '9') {
                value = Float.parseFloat(s.substring(0, index + 1));
                break;
            }
        }
        return value;
    }

    
    /**
     * The minimum size to which the text can be shrunk.
     * 
     * @return the minimum text size allowed
     * @see #setMinTextSize(int)
     */
    public int getMinTextSize() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minTextSize, context
                .getResources().getDisplayMetrics());
    }

    /**
     * Set the minimum size to which the text can be shrunk.
     * 
     * @param minTextSizeDP
     *            the minimum text size allowed, in dp
     * @see #getMinTextSize()
     */
    public void setMinTextSize(int minTextSizeDP) {
        // Stores the converted pixel value, truncated to a whole number; it does not rescale the
        // current text.
        minTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minTextSizeDP, context
                .getResources().getDisplayMetrics());
    }
    
    /**
     * The TextView could be resized with either of these options:
     * 
     * <li>FIT_NONE: default, no special fit.</li>
     * <li>FIT_WIDTH: fit text to one line.</li>
     * <li>FIT_HEIGHT: fit all text to view.</li>
     * <li>FIT_MAX_LINE: fit text to max line number of view</li>
     * 
     * @return current fit option
     */
    public int getFitOption() {
        return fitOption > 0 && fitOption <= 3 ? fitOption : FIT_NONE;
    }

    /**
     * The TextView can be resized with either of these options:
     * <li>FIT_NONE: default, no special fit.</li>
     * <li>FIT_WIDTH: fit text to one line.</li>
     * <li>FIT_HEIGHT: fit all text to view.</li>
     * <li>FIT_MAX_LINE: fit text to max line number of view</li>
     * 
     * @param fitOption
     *            desired fit option
     */
    public void setFitOption(int fitOption) {
        if (fitOption > 0 && fitOption <= 3)
            this.fitOption = fitOption;
        else
            this.fitOption = FIT_NONE;
        
        // Rescales at once with the new mode.
        autoScale(this.getText(), this.getWidth(), this.getHeight());
    }

 
    @Override
    public void setTextSize(float size) {
        // A bare size is taken as sp, as in TextView.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Stores the new base size in pixels instead of applying it directly; autoScale then
        // applies it or a smaller size.
        defaultTextSize = TypedValue.applyDimension(unit, size, context.getResources()
                .getDisplayMetrics());
        autoScale(this.getText(), this.getWidth(), this.getHeight());
    }

    @Override
    public void setMaxWidth(int maxpixels) {
        // maxpixels is stored as is, already in pixels, unlike the dp attribute read in init.
        maxWidth = maxpixels;
        super.setMaxWidth(maxpixels);
        autoScale(this.getText(), this.getWidth(), this.getHeight());
    }

    @Override
    public void setMaxLines(int maxlines) {
        maxLines = maxlines;
        super.setMaxLines(maxlines);
        autoScale(this.getText(), this.getWidth(), this.getHeight());
    }

    @Override
    public void setSingleLine() {
        maxLines = 1;
        super.setSingleLine();
        autoScale(this.getText(), this.getWidth(), this.getHeight());
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before,
            final int after) {
        // Uses the current view size; before the first layout the width and height are 0, so
        // autoScale returns without changing anything.
        autoScale(text, this.getWidth(), this.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The content area is cached before rescaling because isOver measures against these
        // fields, not the w and h passed to autoScale.
        this.actualWidth = w - this.getPaddingLeft() - this.getPaddingRight();
        this.actualHeight = h - this.getPaddingTop() - this.getPaddingBottom();
        if (w != oldw || h != oldh) {
            autoScale(this.getText(), w, h);
        }
    }
    
    /**
     * w and h only guard against a view not yet laid out; measurement uses actualWidth and
     * actualHeight.
     */
    private void autoScale(CharSequence text, int w, int h) {
        if (text == null || w <= 0 || h <= 0)
            return;
        
        // Example: default 30px, minTextSize 0, and text that first fits at 27px: sizes 30, 29, 28
        // and 27 are applied, and the loop returns at 27. With minTextSize 10 the smallest size
        // applied is 11, since at 11 the check 10 > 10 fails.
        float max = defaultTextSize;

        // Start at the default size and shrink by 1px while the text still overflows
        while (true) {
            // Applied through super so defaultTextSize is kept and this class's setTextSize
            // override is not re-entered; the paint now measures at the trial size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, max);

            // With FIT_NONE isOver is false, so the view simply gets defaultTextSize.
            if (!(max - 1.0f > minTextSize) || !isOver(text)) {
                return;
            }
            max -= 1.0f;
        }
    }

    /**
     * Height is the line count times the font's ascent-to-descent span, plus a sixth of the text
     * size when font padding is included.
     */
    private float measureTextHeight(CharSequence string, float wrapWidth) {
        int measureLineCount = measureLineCount(string, wrapWidth);

        float textHeight = getPaint().descent() - getPaint().ascent();
        return measureLineCount * textHeight
                + (isIncludefontPadding ? getTextSize() / 6 : 0);
    }
    
    /**
     * Emulates greedy word wrapping; an empty string gives 0 lines.
     */
    private int measureLineCount(CharSequence string, float wrapWidth) {
        int lineCount = 0;
        
        int pos = 0;
        while (pos < string.length()) {
            lineCount++;
            
            // breakText gives how many characters fit; the loop then adds characters while
            // measureText with one more character still fits the width.
            int count = this.getPaint().breakText(string, pos, string.length(), true, wrapWidth,
                    null);
            
            while (pos + count < string.length() && 
                    this.getPaint().measureText(string, pos, pos + count + 1) <= wrapWidth) {
                count++;
            }
            
            String subLine = string.subSequence(pos, pos + count).toString();
            int newLineIndex = subLine.indexOf('\n');
            int spaceIndex = subLine.lastIndexOf(' ');
            // A newline in the chunk ends the line after it; otherwise, if text remains, the line
            // breaks after the chunk's last space. Example: "ab cd" with room for four characters
            // gives chunk "ab c" and breaks after the space; "cd" then ends the text, giving 2
            // lines.
            if (newLineIndex != -1) {
                pos += newLineIndex + 1;
            } else if (pos + count < string.length() && spaceIndex != -1) {
                pos += spaceIndex + 1;
            } else {
                // Advancing at least one character lets the loop finish even when not one
                // character fits the width.
                pos += Math.max(count, 1);
            }
        }

        return lineCount;
    }

    private boolean isOver(CharSequence text) {
        if (fitOption == FIT_WIDTH)
            return isOverWidth(text);
        else if (fitOption == FIT_HEIGHT)
            return isOverHeight(text);
        else if (fitOption == FIT_MAX_LINE)
            return isOverLine(text);
        
        return false;
    }
    
    private boolean isOverWidth(CharSequence text) {
        // Measured as one unwrapped line against maxWidth when set, else against the content
        // width.
        float textWidth = this.getPaint().measureText(text.toString());
        float textRealWidth = maxWidth == -1? actualWidth : maxWidth;
        return textWidth > textRealWidth;
    }
    
    private boolean isOverHeight(CharSequence text) {
        return measureTextHeight(text, actualWidth) > actualHeight;
    }
    
    private boolean isOverLine(CharSequence text) {
        // Wrapped at the content width and compared with maxLines.
        return measureLineCount(text, actualWidth) > maxLines;
    }
}
