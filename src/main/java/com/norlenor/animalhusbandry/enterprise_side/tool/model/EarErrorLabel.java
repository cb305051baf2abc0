/*
 * Holds a label number and an error message as two independent mutable Strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class EarErrorLabel {

    private String errorMessage;
    private String labelNumber;

    public EarErrorLabel() {
    }

    /**
     * Sets only labelNumber; errorMessage stays null until setErrorMessage is called.
     */
    public EarErrorLabel(String labelNumber) {
        this.labelNumber = labelNumber;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }
}
