// Stand-in for the Rongta PLU library (not served by Maven): weight units of a PLU.
package com.rt.plu.enumrate;

public enum WeightUnitEnum {
    UNIT_KG, UNIT_G, UNIT_500G, UNIT_50G
}
