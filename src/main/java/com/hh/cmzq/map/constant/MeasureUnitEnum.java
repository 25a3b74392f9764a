/*
 * Lists the area units an area can be shown in and converts values between each unit and mu. The
 * arithmetic is delegated to UnitTransUtils, selected by each constant's index from 1 to 4.
 */
package com.hh.cmzq.map.constant;

import com.hh.cmzq.map.utils.UnitTransUtils;

import java.util.ArrayList;
import java.util.List;

public enum MeasureUnitEnum {
    MU(1),
    BIG_MU(2),
    SQUARE_METER(3),
    HECTARE(4);

    private int unitEnumIndex;

    MeasureUnitEnum(int unitEnumIndex) {
        this.unitEnumIndex = unitEnumIndex;
    }

    public int getUnitEnumIndex() {
        return unitEnumIndex;
    }

    /**
     * Converts an area given in mu into this unit. MU has index 1, which falls to the default case
     * and returns the input unchanged.
     */
    public double getNumber(double mu) {
        switch (unitEnumIndex) {
            case 2:
                return UnitTransUtils.getBigMu(mu);
            case 3:
                return UnitTransUtils.getSquareMeter(mu);
            case 4:
                return UnitTransUtils.getHectare(mu);
            default:
                return mu;
        }
    }

    /**
     * Passes the value and this unit's index to UnitTransUtils.getMu instead of switching here, so
     * the index-to-formula mapping for this direction lives in that class.
     */
    public double getMuNumber(double value) {
        return UnitTransUtils.getMu(value, unitEnumIndex);
    }

    /**
     * Returns this unit's display label; index 1 and any unmatched index use the mu label.
     */
    public String getUnitStr() {

        String unitStr = "";
        switch (unitEnumIndex) {
            case 2:
                unitStr = "大亩";
                break;
            case 3:
                unitStr = "平方米";
                break;
            case 4:
                unitStr = "公顷";
                break;
            default:
                unitStr = "亩";
                break;
        }

        return unitStr;
    }

    /**
     * Builds a new list in index order on each call, so callers can modify it without affecting
     * other callers.
     */
    public static List<MeasureUnitEnum> getAllUnits() {
        List<MeasureUnitEnum> measureUnitEnums = new ArrayList<>();
        measureUnitEnums.add(MU);
        measureUnitEnums.add(BIG_MU);
        measureUnitEnums.add(SQUARE_METER);
        measureUnitEnums.add(HECTARE);
        return measureUnitEnums;
    }
}
