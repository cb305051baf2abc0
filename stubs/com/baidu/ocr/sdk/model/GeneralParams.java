// Stand-in for Baidu OCR's GeneralParams: what to recognise and how.
package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Values are only stored here; in the Baidu OCR SDK they are sent with the recognition request.
 */
public class GeneralParams {
    private boolean detectDirection;
    private boolean vertexesLocation;
    private String recognizeGranularity;
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setVertexesLocation(boolean vertexesLocation) {
        this.vertexesLocation = vertexesLocation;
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
        this.recognizeGranularity = recognizeGranularity;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
