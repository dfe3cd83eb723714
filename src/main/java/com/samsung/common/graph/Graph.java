/*
 * A LinearLayout that shows a bar chart of up to four columns for a day, week or month range, with
 * a range selector, previous/next buttons and labelled axes. The caller picks the axis function,
 * sets the maximum with setMax (which writes the Y labels), then passes a list to one of the data
 * setters, each of which zeroes negative entries, switches the range and redraws. drawGraphLine is
 * the single renderer: it clears every column and label, then fills them from the list that
 * matches the current range. Range changes and button clicks are reported to an
 * OnGraphChangedListener; the widget never loads data itself.
 */
package com.samsung.common.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

import java.util.ArrayList;

public class Graph extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener
{
	public static final int GRAPH_DATE_NEXT = 1;
	public static final int GRAPH_DATE_PREVIOUS = 0;
	
	public static final int GRAPH_RANGE_UNKNOWN = -1;
	public static final int GRAPH_RANGE_DAY = 0;
	public static final int GRAPH_RANGE_WEEK = 1;
	public static final int GRAPH_RANGE_MONTH = 2;
	
	public static final int GRAPH_TYPE_UNKNOWN = -1;
	public static final int GRAPH_TYPE_USAGE = 0;
	public static final int GRAPH_TYPE_TIME = 1;
	
	public static final int GRAPH_FUNCTION_UNKNOWN = -1;
	public static final int GRAPH_FUNCTION_LINEAR = 0;
	public static final int GRAPH_FUNCTION_TRIGONOMETRIC = 1;
	
	private Context context;
	
	/**
	 * Display density, used to turn the dp column height into pixels in getColumnHeight.
	 */
	float density;
	
	// column height at full scale, in dp
	private static final int GRAPH_LINE_HEIGHT_DP = 257;
	
	/**
	 * Chooses which of the three stored lists drawGraphLine renders; the data setters,
	 * setDateRange and onCheckedChanged all overwrite it.
	 */
	protected int range = GRAPH_RANGE_UNKNOWN;
	private int type = GRAPH_TYPE_UNKNOWN;
	/**
	 * Read by both setMax and getColumnHeight, so set it before setMax; changing it later leaves
	 * the Y labels computed with the old function.
	 */
	protected int axisFunction = GRAPH_FUNCTION_LINEAR;
	/**
	 * Full-scale value: a column whose value equals max reaches the full column height. It stays 0
	 * until setMax gets a non-negative value, and the column heights divide by it.
	 */
	private long max = 0;
	
	/**
	 * Each list is kept by reference, and its elements are changed in place when negative values
	 * are zeroed.
	 */
	private ArrayList<GraphData> dayData;
	private ArrayList<GraphData> weekData;
	private ArrayList<GraphData> monthData;
	
	protected LayoutInflater inflater;
	protected View graph;
	protected RadioGroup rg_range;
	protected RadioButton rb_day, rb_week, rb_month;
	protected Button bt_previous, bt_next;
	protected TextView tv_date;
	
	protected LinearLayout layout_period;
	protected TextView tv_period_begin, tv_period_begin_th, tv_period_end, tv_period_end_th;
	
	protected TextView tv_unit;
	
	protected TextView view_value0;
	protected TextView view_value1;
	protected TextView view_value2;
	protected TextView view_value3;
	protected TextView axisY1;
	protected TextView axisY2;
	protected TextView axisY3;
	protected TextView axisY4;
	protected TextView axisY5;
	
	protected LinearLayout layout_day_axisX;
	protected TextView tv_day_date_axisX0;
	protected TextView tv_day_date_axisX1;
	protected TextView tv_day_date_axisX2;
	protected TextView tv_day_date_axisX3;
	protected AutoScaleTextView tv_day_wh_axisX0;
	protected AutoScaleTextView tv_day_wh_axisX1;
	protected AutoScaleTextView tv_day_wh_axisX2;
	protected AutoScaleTextView tv_day_wh_axisX3;
	protected TextView tv_day_text;
	protected TextView tv_day_unit;
	
	protected LinearLayout layout_week_axisX;
	protected TextView tv_week_date_axisX0;
	protected TextView tv_week_date_axisX1;
	protected TextView tv_week_date_axisX2;
	protected TextView tv_week_date_axisX3;
	protected AutoScaleTextView tv_week_wh_axisX0;
	protected AutoScaleTextView tv_week_wh_axisX1;
	protected AutoScaleTextView tv_week_wh_axisX2;
	protected AutoScaleTextView tv_week_wh_axisX3;
	protected TextView tv_week_text;
	protected TextView tv_week_unit;
	
	protected LinearLayout layout_month_axisX;
	protected TextView tv_month_date_axisX0;
	protected TextView tv_month_date_axisX1;
	protected TextView tv_month_date_axisX2;
	protected TextView tv_month_date_axisX3;
	protected AutoScaleTextView tv_month_wh_axisX0;
	protected AutoScaleTextView tv_month_wh_axisX1;
	protected AutoScaleTextView tv_month_wh_axisX2;
	protected AutoScaleTextView tv_month_wh_axisX3;
	protected TextView tv_month_text;
	protected TextView tv_month_unit;
	
	protected OnGraphChangedListener listener;

	/**
	 * Inflates the chart layout with attachToRoot false, looks up every child view, then adds the
	 * inflated tree as this layout's only child. Without the final addView nothing would be shown.
	 */
	public Graph(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		graph = inflater.inflate(R.layout.graph, this, false);
		
		rg_range = (RadioGroup) graph.findViewById(R.id.rg_range);
		rb_day = (RadioButton) graph.findViewById(R.id.rb_day);
		rb_week = (RadioButton) graph.findViewById(R.id.rb_week);
		rb_month = (RadioButton) graph.findViewById(R.id.rb_month);
		bt_previous = (Button) graph.findViewById(R.id.bt_previous);
		bt_next = (Button) graph.findViewById(R.id.bt_next);
		tv_date = (TextView) graph.findViewById(R.id.tv_date);
		
		layout_period = (LinearLayout) graph.findViewById(R.id.layout_period);
		tv_period_begin = (TextView) graph.findViewById(R.id.tv_period_begin);
		tv_period_begin_th = (TextView) graph.findViewById(R.id.tv_period_begin_th);
		tv_period_end = (TextView) graph.findViewById(R.id.tv_period_end);
		tv_period_end_th = (TextView) graph.findViewById(R.id.tv_period_end_th);
		
		tv_unit = (TextView) graph.findViewById(R.id.tv_unit);
		
		view_value0 = (TextView) graph.findViewById(R.id.view_value0);
		view_value1 = (TextView) graph.findViewById(R.id.view_value1);
		view_value2 = (TextView) graph.findViewById(R.id.view_value2);
		view_value3 = (TextView) graph.findViewById(R.id.view_value3);
		
		axisY1 = (TextView) graph.findViewById(R.id.axisY1);
		axisY2 = (TextView) graph.findViewById(R.id.axisY2);
		axisY3 = (TextView) graph.findViewById(R.id.axisY3);
		axisY4 = (TextView) graph.findViewById(R.id.axisY4);
		axisY5 = (TextView) graph.findViewById(R.id.axisY5);
		
		layout_day_axisX = (LinearLayout) graph.findViewById(R.id.layout_day_axisX);
		tv_day_date_axisX0 = (TextView) graph.findViewById(R.id.tv_day_date_axisX0);
		tv_day_date_axisX1 = (TextView) graph.findViewById(R.id.tv_day_date_axisX1);
		tv_day_date_axisX2 = (TextView) graph.findViewById(R.id.tv_day_date_axisX2);
		tv_day_date_axisX3 = (TextView) graph.findViewById(R.id.tv_day_date_axisX3);
		tv_day_wh_axisX0 = (AutoScaleTextView) graph.findViewById(R.id.tv_day_wh_axisX0);
		tv_day_wh_axisX1 = (AutoScaleTextView) graph.findViewById(R.id.tv_day_wh_axisX1);
		tv_day_wh_axisX2 = (AutoScaleTextView) graph.findViewById(R.id.tv_day_wh_axisX2);
		tv_day_wh_axisX3 = (AutoScaleTextView) graph.findViewById(R.id.tv_day_wh_axisX3);
		tv_day_text = (TextView) graph.findViewById(R.id.tv_day_text);
		tv_day_unit = (TextView) graph.findViewById(R.id.tv_day_unit);
		
		layout_week_axisX = (LinearLayout) graph.findViewById(R.id.layout_week_axisX);
		tv_week_date_axisX0 = (TextView) graph.findViewById(R.id.tv_week_date_axisX0);
		tv_week_date_axisX1 = (TextView) graph.findViewById(R.id.tv_week_date_axisX1);
		tv_week_date_axisX2 = (TextView) graph.findViewById(R.id.tv_week_date_axisX2);
		tv_week_date_axisX3 = (TextView) graph.findViewById(R.id.tv_week_date_axisX3);
		tv_week_wh_axisX0 = (AutoScaleTextView) graph.findViewById(R.id.tv_week_wh_axisX0);
		tv_week_wh_axisX1 = (AutoScaleTextView) graph.findViewById(R.id.tv_week_wh_axisX1);
		tv_week_wh_axisX2 = (AutoScaleTextView) graph.findViewById(R.id.tv_week_wh_axisX2);
		tv_week_wh_axisX3 = (AutoScaleTextView) graph.findViewById(R.id.tv_week_wh_axisX3);
		tv_week_text = (TextView) graph.findViewById(R.id.tv_week_text);
		tv_week_unit = (TextView) graph.findViewById(R.id.tv_week_unit);
		
		layout_month_axisX = (LinearLayout) graph.findViewById(R.id.layout_month_axisX);
		tv_month_date_axisX0 = (TextView) graph.findViewById(R.id.tv_month_date_axisX0);
		tv_month_date_axisX1 = (TextView) graph.findViewById(R.id.tv_month_date_axisX1);
		tv_month_date_axisX2 = (TextView) graph.findViewById(R.id.tv_month_date_axisX2);
		tv_month_date_axisX3 = (TextView) graph.findViewById(R.id.tv_month_date_axisX3);
		tv_month_wh_axisX0 = (AutoScaleTextView) graph.findViewById(R.id.tv_month_wh_axisX0);
		tv_month_wh_axisX1 = (AutoScaleTextView) graph.findViewById(R.id.tv_month_wh_axisX1);
		tv_month_wh_axisX2 = (AutoScaleTextView) graph.findViewById(R.id.tv_month_wh_axisX2);
		tv_month_wh_axisX3 = (AutoScaleTextView) graph.findViewById(R.id.tv_month_wh_axisX3);
		tv_month_text = (TextView) graph.findViewById(R.id.tv_month_text);
		tv_month_unit = (TextView) graph.findViewById(R.id.tv_month_unit);
		
		// Day and week axes share the same date unit caption; only month uses the month caption.
		tv_day_text.setText("(" + getResources().getString(R.string.RACMOB_unit_date) + ")");
		tv_week_text.setText("(" + getResources().getString(R.string.RACMOB_unit_date) + ")");
		tv_month_text.setText("(" + getResources().getString(R.string.RACMOB_month) + ")");

		// This object handles both the range radio group and the two move buttons;
		// onCheckedChanged and onClick tell them apart by comparing the source view.
		rg_range.setOnCheckedChangeListener(this);
		bt_previous.setOnClickListener(this);
		bt_next.setOnClickListener(this);
		
		addView(graph);
	}
	
	/**
	 * Stores the range and checks the matching radio button. Checking a button in the group can
	 * reach onCheckedChanged, which reports to the listener and redraws. UNKNOWN unchecks all
	 * three buttons, and any other value only stores the range.
	 */
	public void setDateRange(int range)
	{
		this.range = range;
		
		if (range == GRAPH_RANGE_UNKNOWN)
		{
			rb_day.setChecked(false);
			rb_week.setChecked(false);
			rb_month.setChecked(false);
		}
		else if (range == GRAPH_RANGE_DAY)
		{
			rb_day.setChecked(true);
		}
		else if (range == GRAPH_RANGE_WEEK)
		{
			rb_week.setChecked(true);
		}
		else if (range == GRAPH_RANGE_MONTH)
		{
			rb_month.setChecked(true);
		}
	}
	
	public int getDateRange()
	{
		return range;
	}
	
	public void setDateString(String date)
	{
		tv_date.setText(date);
	}
	
	public int getType()
	{
		return type;
	}
	
	/**
	 * Sets the unit captions: kWh for usage, the hour string for time, and empty text for any
	 * other value, including UNKNOWN.
	 */
	public void setType(int type)
	{
		this.type = type;
		
		if (type == GRAPH_TYPE_USAGE)
		{
			tv_unit.setText("kWh");
			tv_day_unit.setText("(kWh)");
			tv_week_unit.setText("(kWh)");
			tv_month_unit.setText("(kWh)");
		}
		else if (type == GRAPH_TYPE_TIME)
		{
			tv_unit.setText(getResources().getString(R.string.RACMOB_unit_h));
			tv_day_unit.setText("(" + getResources().getString(R.string.RACMOB_unit_h) + ")");
			tv_week_unit.setText("(" + getResources().getString(R.string.RACMOB_unit_h) + ")");
			tv_month_unit.setText("(" + getResources().getString(R.string.RACMOB_unit_h) + ")");
		}
		else
		{
			tv_unit.setText("");
			tv_day_unit.setText("");
			tv_week_unit.setText("");
			tv_month_unit.setText("");
		}
	}
	
	public void setAxisFunction(int axisFunction)
	{
		this.axisFunction = axisFunction;
	}
	
	public int getAxisFunction()
	{
		return axisFunction;
	}
	
	/**
	 * A negative max stores 0 and leaves the Y labels as they were. With an unknown axis function,
	 * max is neither stored nor labelled. In every case the chart is redrawn against the resulting
	 * max.
	 */
	public void setMax(long max)
	{
		if (max < 0)
		{
			this.max = 0;
		}
		else if (axisFunction == GRAPH_FUNCTION_LINEAR)
		{
			this.max = max;
			
			// Linear labels at fifths with long integer division, e.g. max 1000 gives 200, 400,
			// 600, 800, 1000, and max 7 gives 1, 2, 4, 5, 7.
			axisY1.setText("" + (max/5));
			axisY2.setText("" + (2*max/5));
			axisY3.setText("" + (3*max/5));
			axisY4.setText("" + (4*max/5));
			axisY5.setText("" + max);
		}
		else if (axisFunction == GRAPH_FUNCTION_TRIGONOMETRIC)
		{
			this.max = max;
			
			// y=max/2*(1-cosx) to y=max/5, 2*max/5, 3*max/5, 4*max/5, max
			axisY1.setText("" + (int)((1-Math.cos(Math.PI/5))*max/2.0));
			axisY2.setText("" + (int)((1-Math.cos(2*Math.PI/5))*max/2.0));
			axisY3.setText("" + (int)((1-Math.cos(3*Math.PI/5))*max/2.0));
			axisY4.setText("" + (int)((1-Math.cos(4*Math.PI/5))*max/2.0));
			axisY5.setText("" + (int)((1-Math.cos(5*Math.PI/5))*max/2.0));
		}
		
		drawGraphLine();
	}
	
	public long getMax()
	{
		return max;
	}
	
	/**
	 * The list must not be null, because size() is called on it. Setting data also forces the
	 * range to DAY without touching the radio buttons, so the checked button may no longer match
	 * what is drawn.
	 */
	public void setDayGraphData(ArrayList<GraphData> data)
	{
		dayData = data;
		
		// if data < 0, replace 0
		for (int i=0; i<dayData.size(); i++)
		{
			// Negative readings are reset through setWh(0) so that getColumnHeight never gets a
			// value below zero.
			if (dayData.get(i).getkWh() < 0)
			{
				dayData.get(i).setWh(0);
			}
		}
		
		range = GRAPH_RANGE_DAY;
		drawGraphLine();
	}
	
	/**
	 * Same steps as setDayGraphData, for the week list and the WEEK range.
	 */
	public void setWeekGraphData(ArrayList<GraphData> data)
	{
		weekData = data;
		
		// if data < 0, replace 0
		for (int i=0; i<weekData.size(); i++)
		{
			if (weekData.get(i).getkWh() < 0)
			{
				weekData.get(i).setWh(0);
			}
		}
		
		range = GRAPH_RANGE_WEEK;
		drawGraphLine();
	}
	
	/**
	 * Same steps as setDayGraphData, for the month list and the MONTH range; the month view also
	 * shows the period captions.
	 */
	public void setMonthGraphData(ArrayList<GraphData> data)
	{
		monthData = data;
		
		// if data < 0, replace 0
		for (int i=0; i<monthData.size(); i++)
		{
			if (monthData.get(i).getkWh() < 0)
			{
				monthData.get(i).setWh(0);
			}
		}
		
		range = GRAPH_RANGE_MONTH;
		drawGraphLine();
	}
	
	public void setPreviousButtonEnabled(boolean enabled)
	{
		bt_previous.setEnabled(enabled);
	}
	
	public void setNextButtonEnabled(boolean enabled)
	{
		bt_next.setEnabled(enabled);
	}
	
	/**
	 * Enables or disables a single range button; a range of UNKNOWN or any other value is ignored.
	 */
	public void setDateRangeButtonEnabled(int range, boolean enabled)
	{
		if (range == GRAPH_RANGE_DAY)
		{
			rb_day.setEnabled(enabled);
		}
		else if (range == GRAPH_RANGE_WEEK)
		{
			rb_week.setEnabled(enabled);
		}
		else if (range == GRAPH_RANGE_MONTH)
		{
			rb_month.setEnabled(enabled);
		}
	}
	
	/**
	 * Resets every column to zero height and every axis label to empty, hides the three axis rows
	 * and the period row, then draws only the list selected by range. If that list is null or
	 * empty, the chart stays blank.
	 */
	private void drawGraphLine()
	{
		// clear all
		view_value0.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		view_value1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		view_value2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		view_value3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		
		tv_day_date_axisX0.setText("");
		tv_day_date_axisX1.setText("");
		tv_day_date_axisX2.setText("");
		tv_day_date_axisX3.setText("");
		tv_day_wh_axisX0.setText("");
		tv_day_wh_axisX1.setText("");
		tv_day_wh_axisX2.setText("");
		tv_day_wh_axisX3.setText("");
		
		tv_week_date_axisX0.setText("");
		tv_week_date_axisX1.setText("");
		tv_week_date_axisX2.setText("");
		tv_week_date_axisX3.setText("");
		tv_week_wh_axisX0.setText("");
		tv_week_wh_axisX1.setText("");
		tv_week_wh_axisX2.setText("");
		tv_week_wh_axisX3.setText("");
		
		tv_month_date_axisX0.setText("");
		tv_month_date_axisX1.setText("");
		tv_month_date_axisX2.setText("");
		tv_month_date_axisX3.setText("");
		tv_month_wh_axisX0.setText("");
		tv_month_wh_axisX1.setText("");
		tv_month_wh_axisX2.setText("");
		tv_month_wh_axisX3.setText("");
		
		layout_day_axisX.setVisibility(View.GONE);
		layout_week_axisX.setVisibility(View.GONE);
		layout_month_axisX.setVisibility(View.GONE);
		layout_period.setVisibility(View.GONE);
		
		// Pixel height for the column being filled, computed by getColumnHeight.
		int axisHeight;
		
		if (range == GRAPH_RANGE_DAY && dayData != null && dayData.size() > 0)
		{
			int i = 0;
			
			layout_day_axisX.setVisibility(View.VISIBLE);
			
			// draw value
			switch (dayData.size())
			{
			case 4:
				axisHeight = getColumnHeight(dayData.get(i).getkWh());
				view_value0.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_day_date_axisX0.setText(dayData.get(i).getEndDayString(this));
				tv_day_wh_axisX0.setText("" + dayData.get(i).getkWh());
				
				i++;
			case 3:
				axisHeight = getColumnHeight(dayData.get(i).getkWh());
				view_value1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_day_date_axisX1.setText(dayData.get(i).getEndDayString(this));
				tv_day_wh_axisX1.setText("" + dayData.get(i).getkWh());
				
				i++;
			case 2:
				axisHeight = getColumnHeight(dayData.get(i).getkWh());
				view_value2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_day_date_axisX2.setText(dayData.get(i).getEndDayString(this));
				tv_day_wh_axisX2.setText("" + dayData.get(i).getkWh());
				
				i++;
			case 1:
				axisHeight = getColumnHeight(dayData.get(i).getkWh());
				view_value3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_day_date_axisX3.setText(dayData.get(i).getEndDayString(this));
				tv_day_wh_axisX3.setText("" + dayData.get(i).getkWh());
				
				// The header date is taken from the last, rightmost element.
				tv_date.setText(dayData.get(i).getDailyString(this));
				break;
			}
		}
		else if (range == GRAPH_RANGE_WEEK && weekData != null && weekData.size() > 0)
		{
			int i = 0;
			
			layout_week_axisX.setVisibility(View.VISIBLE);
			
			// draw value
			switch (weekData.size())
			{
			case 4:
				axisHeight = getColumnHeight(weekData.get(i).getkWh());
				view_value0.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_week_date_axisX0.setText(weekData.get(i).getWeekString(this));
				tv_week_wh_axisX0.setText("" + weekData.get(i).getkWh());
				
				i++;
			case 3:
				axisHeight = getColumnHeight(weekData.get(i).getkWh());
				view_value1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_week_date_axisX1.setText(weekData.get(i).getWeekString(this));
				tv_week_wh_axisX1.setText("" + weekData.get(i).getkWh());
				
				i++;
			case 2:
				axisHeight = getColumnHeight(weekData.get(i).getkWh());
				view_value2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_week_date_axisX2.setText(weekData.get(i).getWeekString(this));
				tv_week_wh_axisX2.setText("" + weekData.get(i).getkWh());
				
				i++;
			case 1:
				axisHeight = getColumnHeight(weekData.get(i).getkWh());
				view_value3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_week_date_axisX3.setText(weekData.get(i).getWeekString(this));
				tv_week_wh_axisX3.setText("" + weekData.get(i).getkWh());
				
				// The weekly header also comes from the rightmost element.
				tv_date.setText(weekData.get(i).getWeeklyString(this));
				break;
			}
		}
		else if (range == GRAPH_RANGE_MONTH && monthData != null && monthData.size() > 0)
		{
			int i = 0;
			
			layout_month_axisX.setVisibility(View.VISIBLE);
			// The period row, showing the start and end days of the latest month, is visible only
			// in this branch.
			layout_period.setVisibility(View.VISIBLE);
			
			// draw value
			switch (monthData.size())
			{
			case 4:
				axisHeight = getColumnHeight(monthData.get(i).getkWh());
				view_value0.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_month_date_axisX0.setText(monthData.get(i).getMonthString(this));
				tv_month_wh_axisX0.setText("" + monthData.get(i).getkWh());
				
				i++;
			case 3:
				axisHeight = getColumnHeight(monthData.get(i).getkWh());
				view_value1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_month_date_axisX1.setText(monthData.get(i).getMonthString(this));
				tv_month_wh_axisX1.setText("" + monthData.get(i).getkWh());
				
				i++;
			case 2:
				axisHeight = getColumnHeight(monthData.get(i).getkWh());
				view_value2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_month_date_axisX2.setText(monthData.get(i).getMonthString(this));
				tv_month_wh_axisX2.setText("" + monthData.get(i).getkWh());
				
				i++;
			case 1:
				axisHeight = getColumnHeight(monthData.get(i).getkWh());
				view_value3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, axisHeight));
				
				tv_month_date_axisX3.setText(monthData.get(i).getMonthString(this));
				tv_month_wh_axisX3.setText("" + monthData.get(i).getkWh());
				
				// The ordinal suffix is chosen by exact string match: 1, 21 and 31 get first; 2
				// and 22 get second; 3 and 23 get third. Every other string, including 11, 12 and
				// 13, gets the th suffix.
				String period_begin = monthData.get(i).getBeginDayString(this);
				String period_begin_th;
				if (period_begin.equals("1") || period_begin.equals("21") || period_begin.equals("31"))
				{
					period_begin_th = getResources().getString(R.string.RACMOB_unit_first);
				}
				else if (period_begin.equals("2") || period_begin.equals("22"))
				{
					period_begin_th = getResources().getString(R.string.RACMOB_unit_second);
				}
				else if (period_begin.equals("3") || period_begin.equals("23"))
				{
					period_begin_th = getResources().getString(R.string.RACMOB_unit_third);
				}
				else
				{
					period_begin_th = getResources().getString(R.string.RACMOB_unit_th);
				}
				
				// The end day gets its suffix by the same rules as the begin day.
				String period_end = monthData.get(i).getEndDayString(this);
				String period_end_th;
				if (period_end.equals("1") || period_end.equals("21") || period_end.equals("31"))
				{
					period_end_th = getResources().getString(R.string.RACMOB_unit_first);
				}
				else if (period_end.equals("2") || period_end.equals("22"))
				{
					period_end_th = getResources().getString(R.string.RACMOB_unit_second);
				}
				else if (period_end.equals("3") || period_end.equals("23"))
				{
					period_end_th = getResources().getString(R.string.RACMOB_unit_third);
				}
				else
				{
					period_end_th = getResources().getString(R.string.RACMOB_unit_th);
				}
				
				tv_date.setText(monthData.get(i).getMonthlyString(this));
				
				tv_period_begin.setText(period_begin);
				tv_period_begin_th.setText(period_begin_th);
				tv_period_end.setText(period_end);
				tv_period_end_th.setText(period_end_th);
				
				break;
			}
		}
	}
	
	/**
	 * Maps a value to a pixel height scaled to GRAPH_LINE_HEIGHT_DP. Linear example: max 100,
	 * value 50, density 2 gives 0.5 × 257 × 2 = 257 px. For any other axis function the result is
	 * 0.
	 */
	private int getColumnHeight(float value)
	{
		if (axisFunction == GRAPH_FUNCTION_LINEAR)
		{
			return (int) ((value / max) * GRAPH_LINE_HEIGHT_DP * density);
		}
		else if (axisFunction == GRAPH_FUNCTION_TRIGONOMETRIC)
		{
			// Inverse of the label curve y = max/2·(1−cos x): the height fraction is acos(1 −
			// 2v/max)/π. With max 100, v 50 gives acos(0)/π = 0.5, v 100 gives 1, and v 0 gives 0.
			// Values above max make the acos argument drop below −1.
			return (int) ((Math.acos(1 - (2 * value / max)) / Math.PI) * GRAPH_LINE_HEIGHT_DP * density);
		}
		
		return 0;
	}
	
	public void setOnGraphChangedListener(OnGraphChangedListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Maps the checked radio id to a range, tells the listener first, then redraws from whatever
	 * list is already stored for that range. If the listener supplies new data synchronously, that
	 * data is drawn by its setter and then drawn again here. Any id other than the three buttons
	 * maps to UNKNOWN, which leaves the chart blank.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		if (group == rg_range)
		{
			if (checkedId == R.id.rb_day)
			{
				range = GRAPH_RANGE_DAY;
				if (listener != null)
				{
					listener.onDateRangeChanged(this, GRAPH_RANGE_DAY);
				}
			}
			else if (checkedId == R.id.rb_week)
			{
				range = GRAPH_RANGE_WEEK;
				if (listener != null)
				{
					listener.onDateRangeChanged(this, GRAPH_RANGE_WEEK);
				}
			}
			else if (checkedId == R.id.rb_month)
			{
				range = GRAPH_RANGE_MONTH;
				if (listener != null)
				{
					listener.onDateRangeChanged(this, GRAPH_RANGE_MONTH);
				}
			}
			else
			{
				range = GRAPH_RANGE_UNKNOWN;
				if (listener != null)
				{
					listener.onDateRangeChanged(this, GRAPH_RANGE_UNKNOWN);
				}
			}
			
			drawGraphLine();
		}
	}
	
	/**
	 * Only forwards the direction to the listener. The range and data stay unchanged until the
	 * caller supplies a new list and date.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == bt_previous)
		{
			if (listener != null)
			{
				listener.onDateMoveClick(this, GRAPH_DATE_PREVIOUS);
			}
		}
		else if (v == bt_next)
		{
			if (listener != null)
			{
				listener.onDateMoveClick(this, GRAPH_DATE_NEXT);
			}
		}
	}
}
