/*
 * Names the three printer command sets that PrintContent builds jobs for.
 */
package com.norlenor.animalhusbandry.slaughter_side.print;

/**
 * Command set a printer speaks: ESC/POS receipts, TSC (TSPL) labels or CPCL.
 */
public enum PrinterCommand {
    ESC, TSC, CPCL
}
