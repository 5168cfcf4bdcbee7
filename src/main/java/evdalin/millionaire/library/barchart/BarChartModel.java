package evdalin.millionaire.library.barchart;

/**
 * One bar of a BarChart: its value in percent of the chart's height, and its colour.
 */
public class BarChartModel {

    private int barValue;
    private int barColor;

    public int getBarValue() {
        return barValue;
    }

    public void setBarValue(int barValue) {
        this.barValue = barValue;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }
}
