/*
 * Configures and feeds MyLineChart instances for a single filled line of values.
 * notifyDataSetChanged is the entry point: it installs positional X-axis labels, then hands the
 * entries to setChartData. setChartData reruns initChart, which resets styling, replaces the
 * selection listener and attaches a fresh IeMarkerView. It then either swaps the entries of the
 * existing first data set or builds a new styled one. The chart keeps its marker only through a
 * weak reference, so the selection listener recreates the marker when it has been cleared.
 */
package com.velvovan.familybook.app.utils.chart;

import android.graphics.Color;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.velvovan.cytero_utils_library.KbDensityUtil;

import java.util.List;

public class ChartUtils {

    /**
     * Sets up the look of a chart: no description, no legend, no right axis, a white background,
     * and a custom no-data message.
     */
    public static void initChart(MyLineChart chart) {
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setNoDataText("暂无数据");
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(true);

        chart.getAxisRight().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.getLegend().setEnabled(false);
        chart.setExtraBottomOffset(10f);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // Runs on each selection. If the chart's weakly held marker has been cleared, it
                // builds a new one and highlights the same point again so that the marker is
                // drawn.
                if (chart.isMarkerAllNull()) {

                    createMarkerView(chart);
                    //重新刷新点位
                    chart.highlightValue(highlight);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // A marker is attached right away, so MyLineChart's weak reference is set before the first
        // drawMarkers or isMarkerAllNull call reads it.
        createMarkerView(chart);


        //x轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#FF8A8A8A"));
        xAxis.setTextSize(11f);
        xAxis.setLabelCount(10);
        // Granularity 1 keeps axis labels on whole steps, which matters because the value
        // formatter looks up labels by integer index.
        xAxis.setGranularity(1f);

        //y轴
        YAxis leftY = chart.getAxisLeft();
        leftY.setDrawLabels(true);
        leftY.setDrawAxisLine(false);
        leftY.setDrawGridLines(true);
        leftY.setGridLineWidth(1f);
        leftY.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftY.setTextColor(Color.parseColor("#FF8A8A8A"));
        leftY.setTextSize(11f);
        leftY.setGridColor(Color.parseColor("#FFEAEAEA"));
        leftY.setXOffset(10f);
        leftY.setSpaceBottom(10f);
        // The left axis always starts at zero, whatever the data's minimum.
        leftY.setAxisMinimum(0f);

        chart.invalidate();
    }

    /**
     * The marker gets a reference back to the chart, and the chart keeps it only weakly through
     * setIeMarkerView.
     */
    private static void createMarkerView(MyLineChart chart) {
        IeMarkerView detailsMarkerView = new IeMarkerView(chart.getContext());
        detailsMarkerView.setChartView(chart);
        chart.setIeMarkerView(detailsMarkerView);
    }

    private static void setChartData(MyLineChart chart, List<Entry> kDatas) {
        // Calling initChart on every data update re-applies all styling and replaces the marker
        // and listener each time.
        initChart(chart);
        LineData data = chart.getData();
        // Reusing the first data set keeps its styling and only replaces its entries.
        // notifyDataChanged recomputes the data bounds, and the chart call then refreshes the
        // axes.
        if (data != null && data.getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) data.getDataSetByIndex(0);
            set1.setValues(kDatas);
            data.notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(kDatas, "");
            set1.setDrawFilled(true);
            set1.setFillColor(Color.parseColor("#7E818FEB"));
            set1.setColor(Color.parseColor("#FF6577E9"));
            set1.setLineWidth(KbDensityUtil.dip2px(1f));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(true);
            data = new LineData(set1);
            chart.setData(data);
            chart.invalidate();
        }

    }


    /**
     * The entries list must be non-null. An empty list still reaches setChartData and builds an
     * empty data set.
     */
    public static void notifyDataSetChanged(MyLineChart chart, List<Entry> kDatas) {

        int kDatasSize = kDatas.size();
        String[] values = new String[kDatasSize];
        for (int i = 0; i < kDatasSize; i++) {
            // Labels are positional: values[i] is entry i's X truncated to an int, so an X of 3.9
            // gives the label "3".
            values[i] = "" + ((int) kDatas.get(i).getX());
        }
        //自定义x轴值 避免x轴值重复生成
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(values);
        XAxis xAxis = chart.getXAxis();//获取x轴
        xAxis.setValueFormatter(formatter);
        chart.invalidate();

        // The formatter set above survives, because initChart does not touch the X-axis value
        // formatter.
        setChartData(chart, kDatas);
    }
}
