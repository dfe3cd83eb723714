/*
 * Drives one DvmGraphView through a listener that records range selections as their range and
 * previous/next clicks as 10 plus the direction, so both kinds land in one list that is checked at
 * the end. Bar values go in through setDayGraphData and are read back from the axis labels.
 * setNowData is checked for selecting the Now button and filling its panel.
 */
package com.samsung.common.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.smarthome.ui_chalie.R;

/** The graph's rules: range buttons report their range, a negative bar shows 0, more than four bars draw none, Now shows its panel. */
@RunWith(RobolectricTestRunner.class)
public class DvmGraphViewTest {

	@Test
	public void rangesBarsAndNow() {
		DvmGraphView graph = new DvmGraphView(RuntimeEnvironment.getApplication(), null);
		final List<Integer> ranges = new ArrayList<Integer>();
		graph.setOnGraphChangedListener(new OnGraphChangedListener() {
			@Override
			public void onDateRangeChanged(Graph caller, int range) {
				ranges.add(range);
			}

			@Override
			public void onDateMoveClick(Graph caller, int direction) {
				ranges.add(10 + direction);
			}
		});

		graph.findViewById(R.id.rb_day).performClick();
		graph.findViewById(R.id.bt_previous).performClick();
		assertEquals(0, graph.getDateRange());
		assertEquals(View.VISIBLE, graph.findViewById(R.id.other_layout_graph).getVisibility());

		// -5 is expected to show as 0.0 on tv_day_wh_axisX2 and 7 as 7.0 on tv_day_wh_axisX3; with
		// five values, tv_day_wh_axisX3 stays empty.
		graph.setDayGraphData(days(-5, 7));
		assertEquals("0.0", text(graph, R.id.tv_day_wh_axisX2));
		assertEquals("7.0", text(graph, R.id.tv_day_wh_axisX3));
		graph.setDayGraphData(days(1, 2, 3, 4, 5));
		assertEquals("", text(graph, R.id.tv_day_wh_axisX3));

		graph.setNowData("now", "1.5", "kW", "");
		assertTrue(((RadioButton) graph.findViewById(R.id.rb_now)).isChecked());
		assertEquals(View.VISIBLE, graph.findViewById(R.id.now_layout_graph).getVisibility());
		assertEquals("1.5", text(graph, R.id.power_value));
		// 0 comes from rb_day, 10 from the previous button reporting direction 0, and -1 from the
		// range change setNowData causes.
		assertEquals(List.of(0, 10, -1), ranges.subList(0, 3));
	}

	private static ArrayList<GraphData> days(float... values) {
		ArrayList<GraphData> days = new ArrayList<GraphData>();
		for (int i = 0; i < values.length; i++) {
			Calendar day = Calendar.getInstance();
			// Value i is dated i minus n days from now, so the list runs oldest first and ends
			// yesterday; start and end share one Calendar.
			day.add(Calendar.DATE, i - values.length);
			days.add(new GraphData(values[i], day, day));
		}
		return days;
	}

	private static String text(View graph, int id) {
		return ((TextView) graph.findViewById(id)).getText().toString();
	}
}
