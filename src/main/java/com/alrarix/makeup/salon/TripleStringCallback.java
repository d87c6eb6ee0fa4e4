package com.alrarix.makeup.salon;

public interface TripleStringCallback {
    void onPathsReady(String imagePath, String videoPath, String webpPath);
}
