package com.norlenor.animalhusbandry.provider;

import androidx.core.content.FileProvider;

/**
 * 自定义 FileProvider（空继承）
 */
public class CustomFileProvider extends FileProvider {
}
