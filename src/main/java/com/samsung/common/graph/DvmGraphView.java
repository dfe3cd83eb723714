/*
 * Shows a graph view that adds a "now" panel with a power reading to the day, week and month
 * ranges. Its own layout is inflated, its widgets are bound to fields inherited from Graph, and
 * this view is registered as listener for the range group and the previous and next buttons.
 * Selecting the now button swaps the now panel in for the chart panel, sets range to -1 and
 * notifies the listener. Every check change is then passed on to Graph's onCheckedChanged.
 * setNowData switches to now mode if needed and fills the panel.
 */
package com.samsung.common.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.samsung.component.AutoScaleTextView;
import com.samsung.smarthome.ui_chalie.R;

public class DvmGraphView extends Graph {
	private static final String TAG = DvmGraphView.class.getSimpleName();
	private LinearLayout nowLayout;
	private LinearLayout otherLayout;
	private TextView text_1, kw_value, text_2;
	private AutoScaleTextView power_value;
	private RadioButton rb_now;

	public DvmGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Clears any children present after the superclass constructor, so only the layout added
		// at the end is shown.
		this.removeAllViews();

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false, so the lookups below run on the detached tree; the
		// addView call at the end attaches it.
		graph = inflater.inflate(R.layout.dvm_graph_view,
				this, false);

		nowLayout = (LinearLayout) graph.findViewById(R.id.now_layout_graph);
		otherLayout = (LinearLayout) graph
				.findViewById(R.id.other_layout_graph);
		text_1 = (TextView) graph.findViewById(R.id.text_1);
		power_value = (AutoScaleTextView) graph
				.findViewById(R.id.power_value);
		kw_value = (TextView) graph.findViewById(R.id.kw_value);
		text_2 = (TextView) graph.findViewById(R.id.text_2);

		// These range, navigation and axis widgets fill inherited fields. Every id must exist in
		// the inflated layout, since findViewById otherwise returns null and the later calls fail.
		rg_range = (RadioGroup) graph.findViewById(R.id.rg_range);
		rb_now = (RadioButton) graph.findViewById(R.id.rb_now);
		rb_day = (RadioButton) graph.findViewById(R.id.rb_day);
		rb_week = (RadioButton) graph.findViewById(R.id.rb_week);
		rb_month = (RadioButton) graph.findViewById(R.id.rb_month);

		bt_previous = (Button) graph.findViewById(R.id.bt_previous);
		bt_next = (Button) graph.findViewById(R.id.bt_next);
		tv_date = (TextView) graph.findViewById(R.id.tv_date);
		layout_period = (LinearLayout) graph.findViewById(R.id.layout_period);
		tv_period_begin = (TextView) graph.findViewById(R.id.tv_period_begin);
		tv_period_begin_th = (TextView) graph
				.findViewById(R.id.tv_period_begin_th);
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

		layout_day_axisX = (LinearLayout) graph
				.findViewById(R.id.layout_day_axisX);
		tv_day_date_axisX0 = (TextView) graph
				.findViewById(R.id.tv_day_date_axisX0);
		tv_day_date_axisX1 = (TextView) graph
				.findViewById(R.id.tv_day_date_axisX1);
		tv_day_date_axisX2 = (TextView) graph
				.findViewById(R.id.tv_day_date_axisX2);
		tv_day_date_axisX3 = (TextView) graph
				.findViewById(R.id.tv_day_date_axisX3);
		tv_day_wh_axisX0 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_day_wh_axisX0);
		tv_day_wh_axisX1 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_day_wh_axisX1);
		tv_day_wh_axisX2 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_day_wh_axisX2);
		tv_day_wh_axisX3 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_day_wh_axisX3);
		tv_day_text = (TextView) graph.findViewById(R.id.tv_day_text);
		tv_day_unit = (TextView) graph.findViewById(R.id.tv_day_unit);

		layout_week_axisX = (LinearLayout) graph
				.findViewById(R.id.layout_week_axisX);
		tv_week_date_axisX0 = (TextView) graph
				.findViewById(R.id.tv_week_date_axisX0);
		tv_week_date_axisX1 = (TextView) graph
				.findViewById(R.id.tv_week_date_axisX1);
		tv_week_date_axisX2 = (TextView) graph
				.findViewById(R.id.tv_week_date_axisX2);
		tv_week_date_axisX3 = (TextView) graph
				.findViewById(R.id.tv_week_date_axisX3);
		tv_week_wh_axisX0 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_week_wh_axisX0);
		tv_week_wh_axisX1 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_week_wh_axisX1);
		tv_week_wh_axisX2 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_week_wh_axisX2);
		tv_week_wh_axisX3 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_week_wh_axisX3);
		tv_week_text = (TextView) graph.findViewById(R.id.tv_week_text);
		tv_week_unit = (TextView) graph.findViewById(R.id.tv_week_unit);

		layout_month_axisX = (LinearLayout) graph
				.findViewById(R.id.layout_month_axisX);
		tv_month_date_axisX0 = (TextView) graph
				.findViewById(R.id.tv_month_date_axisX0);
		tv_month_date_axisX1 = (TextView) graph
				.findViewById(R.id.tv_month_date_axisX1);
		tv_month_date_axisX2 = (TextView) graph
				.findViewById(R.id.tv_month_date_axisX2);
		tv_month_date_axisX3 = (TextView) graph
				.findViewById(R.id.tv_month_date_axisX3);
		tv_month_wh_axisX0 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_month_wh_axisX0);
		tv_month_wh_axisX1 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_month_wh_axisX1);
		tv_month_wh_axisX2 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_month_wh_axisX2);
		tv_month_wh_axisX3 = (AutoScaleTextView) graph
				.findViewById(R.id.tv_month_wh_axisX3);
		tv_month_text = (TextView) graph.findViewById(R.id.tv_month_text);
		tv_month_unit = (TextView) graph.findViewById(R.id.tv_month_unit);

		// The day and week axes share the date unit string, while the month axis uses the month
		// string, each wrapped in parentheses.
		tv_day_text.setText("("
				+ getResources().getString(R.string.RACMOB_unit_date) + ")");
		tv_week_text.setText("("
				+ getResources().getString(R.string.RACMOB_unit_date) + ")");
		tv_month_text.setText("("
				+ getResources().getString(R.string.RACMOB_month) + ")");

		// Passing this requires the class hierarchy to implement the radio group and click
		// listener interfaces. Check changes arrive at onCheckedChanged below, and clicks go to
		// the inherited handler.
		rg_range.setOnCheckedChangeListener(this);
		bt_previous.setOnClickListener(this);
		bt_next.setOnClickListener(this);

		this.addView(graph);
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the range group is handled here; other groups go straight to the superclass.
		if (group == rg_range) {
			Log.d(TAG, "check change called:");
			if (checkedId == R.id.rb_now) {
				Log.d(TAG, "check change called now :");
				nowLayout.setVisibility(View.VISIBLE);
				otherLayout.setVisibility(View.GONE);
				// -1 marks now mode, both in range and in the listener callback.
				range = -1;
				if (listener != null)
					listener.onDateRangeChanged(this, -1);
			} else {
				// Any other range hides the now panel and shows the chart panel.
				nowLayout.setVisibility(View.GONE);
				otherLayout.setVisibility(View.VISIBLE);
			}
		}

		// Runs for every change, including now, so the superclass also receives the now selection.
		super.onCheckedChanged(group, checkedId);
	}
	
	public void setNowData(String text1, String powerVal, String kwValue,
			String text2) {

		// Checking rb_now inside its group fires onCheckedChanged, which shows the now panel and
		// notifies the listener before the texts are set.
		if(!rb_now.isChecked())  {
			rb_now.setChecked(true);
		} 
		
		text_1.setText(text1);
		power_value.setText(powerVal);
		kw_value.setText(kwValue);

	}
}
