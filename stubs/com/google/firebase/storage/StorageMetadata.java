// Stands for Firebase's StorageMetadata, built the way its Builder does.
package com.google.firebase.storage;

import java.util.Collections;
import java.util.Map;

public class StorageMetadata {
    public static class MetadataValue {
        public boolean userProvided;
        public Map<String, String> value;

        public static MetadataValue withUserValue(Map<String, String> value) {
            MetadataValue metadataValue = new MetadataValue();
            metadataValue.userProvided = true;
            metadataValue.value = value;
            return metadataValue;
        }
    }

    public MetadataValue mCustomMetadata = new MetadataValue();

    public StorageMetadata() {
        mCustomMetadata.value = Collections.emptyMap();
    }

    public StorageMetadata(StorageMetadata original, boolean fullClone, Object extra) {
        // Copies only the custom metadata and ignores fullClone, while Firebase's copy constructor
        // copies every field.
        mCustomMetadata = original.mCustomMetadata;
    }
}
