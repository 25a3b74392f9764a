package com.hh.cmzq.map.utils;

/**
 * Area units by MeasureUnitEnum index: 1 亩, 2 大亩, 3 平方米, 4 公顷.
 * 1 亩 = 666.7 m² (as LandUtils), 1 大亩 = 3 亩, 1 公顷 = 15 亩.
 */
public class UnitTransUtils {
    private static final double SQUARE_METER_PER_MU = 666.7;
    private static final double MU_PER_BIG_MU = 3;
    private static final double MU_PER_HECTARE = 15;

    public static double getBigMu(double mu) {
        return mu / MU_PER_BIG_MU;
    }

    public static double getSquareMeter(double mu) {
        return mu * SQUARE_METER_PER_MU;
    }

    public static double getHectare(double mu) {
        return mu / MU_PER_HECTARE;
    }

    /**
     * Converts a value in the unit with the given index to 亩; unknown indices count as 亩.
     */
    public static double getMu(double value, int unitIndex) {
        // E.g. getMu(2, 4) is 30 亩, and getSquareMeter(30) is 20001 m². Index 1 takes the default.
        switch (unitIndex) {
            case 2:
                return value * MU_PER_BIG_MU;
            case 3:
                return value / SQUARE_METER_PER_MU;
            case 4:
                return value * MU_PER_HECTARE;
            default:
                return value;
        }
    }
}
