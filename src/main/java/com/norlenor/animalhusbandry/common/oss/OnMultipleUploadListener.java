/*
 * Callbacks for a batch of uploads, keyed by each file's position, plus one completion signal.
 */
package com.norlenor.animalhusbandry.common.oss;

public interface OnMultipleUploadListener {
  public void onUploadSuccess(int index, String ossPictureUrl);

  public void onUploadFailure(int index, String error, String picturePath);

  public void onUploadProgress(int index, int progress);

  public void onUploadComplete(boolean isSuccess);
}
