package com.belnero.merchant.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles. Each operand goes through its String form, so 0.1 + 0.2
 * gives 0.3.
 */
public class BigDecimalUtil {

    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mulInt(double v1, int v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * Ten decimal places, rounded half up, e.g. (8.5, 10) gives 0.85.
     */
    public static double divInt(double v1, int v2) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static BigDecimal mulThree(double v1, double v2, double v3) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).multiply(new BigDecimal(Double.toString(v3)));
    }

    /**
     * Drops trailing zeros and a trailing dot: "12.50" gives "12.5", "12.0" gives "12", "100"
     * stays "100". Text that is not a number only loses zeros after a dot.
     */
    public static String rvZeroAndDot(String s) {
        if (s == null) {
            return null;
        }
        try {
            BigDecimal value = new BigDecimal(s.trim());
            return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");
                s = s.replaceAll("[.]$", "");
            }
            return s;
        }
    }
}
