// Replaces the native pdfium binding (com.shockwave.pdfium) with Apache PDFBox, so the PDF view runs on the JVM.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
