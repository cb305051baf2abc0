/*
 * Callbacks for one upload: result URL, error with source path, or percent progress.
 */
package com.norlenor.animalhusbandry.common.oss;

public interface OnUploadListener {
  public void onUploadSuccess(String ossPictureUrl);

  public void onUploadFailure(String error, String picturePath);

  public void onUploadProgress(int progress);
}
