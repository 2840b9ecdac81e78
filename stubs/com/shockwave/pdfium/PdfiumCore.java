// Replaces the native pdfium binding (com.shockwave.pdfium) with Apache PDFBox, so the PDF view runs on the JVM.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens, measures and renders PDF documents with PDFBox. Sizes in pixels use the display density
 * (points * dpi / 72). PDFBox documents are not thread-safe, so every call holds one lock.
 */
public class PdfiumCore {
    private static final String TAG = "PdfiumCore";
    private static final Object lock = new Object();

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the whole file behind the descriptor; the descriptor is closed with the document. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Reads the whole file into memory, whereas pdfium passes the descriptor's number to
        // native code that reads the file itself.
        byte[] data = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        PdfDocument document = newDocument(data, password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    /** A wrong or missing password throws PDFBox's InvalidPasswordException (an IOException). */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        synchronized (lock) {
            return new PdfDocument(PDDocument.load(data, password == null ? "" : password));
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.document.getNumberOfPages();
        }
    }

    /** Pages need no opening with PDFBox; the page index serves as the handle. */
    public long openPage(PdfDocument doc, int pageIndex) {
        // pdfium instead opens a native page here, returns its pointer and remembers it in the
        // document.
        return pageIndex;
    }

    public int getPageWidth(PdfDocument doc, int index) {
        // Works for any page index, with or without openPage; in pdfium the size getters return 0
        // for a page not yet opened with openPage.
        return (int) (getPageWidthPointF(doc, index) * mCurrentDpi / 72);
    }

    public int getPageHeight(PdfDocument doc, int index) {
        return (int) (getPageHeightPointF(doc, index) * mCurrentDpi / 72);
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) getPageWidthPointF(doc, index);
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) getPageHeightPointF(doc, index);
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return new Size(getPageWidth(doc, index), getPageHeight(doc, index));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /**
     * Draws the page scaled to drawSizeX x drawSizeY with its top-left corner at (startX, startY)
     * of the bitmap; only the part of the page inside the bitmap is written.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY,
                                 boolean renderAnnot) {
        // Needs no earlier openPage call, unlike pdfium, which renders only pages opened with
        // openPage.
        int left = Math.max(startX, 0);
        int top = Math.max(startY, 0);
        int right = Math.min(startX + drawSizeX, bitmap.getWidth());
        int bottom = Math.min(startY + drawSizeY, bitmap.getHeight());
        if (right <= left || bottom <= top) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        synchronized (lock) {
            Graphics2D graphics = image.createGraphics();
            try {
                graphics.setBackground(Color.WHITE);
                graphics.clearRect(0, 0, width, height);
                graphics.translate(startX - left, startY - top);
                float scaleX = drawSizeX / getPageWidthPointF(doc, pageIndex);
                float scaleY = drawSizeY / getPageHeightPointF(doc, pageIndex);
                doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
                doc.renderer.renderPageToGraphics(pageIndex, graphics, scaleX, scaleY);
            } catch (IOException e) {
                Log.e(TAG, "Cannot render page " + pageIndex, e);
            } finally {
                graphics.dispose();
            }
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, left, top, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                doc.document.close();
            } catch (IOException e) {
                Log.e(TAG, "Cannot close the document", e);
            }
            if (doc.parcelFileDescriptor != null) {
                try {
                    doc.parcelFileDescriptor.close();
                } catch (IOException e) {
                    // Already closed.
                }
                doc.parcelFileDescriptor = null;
            }
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        synchronized (lock) {
            PDDocumentInformation info = doc.document.getDocumentInformation();
            PdfDocument.Meta meta = new PdfDocument.Meta();
            meta.title = info.getTitle();
            meta.author = info.getAuthor();
            meta.subject = info.getSubject();
            meta.keywords = info.getKeywords();
            meta.creator = info.getCreator();
            meta.producer = info.getProducer();
            meta.creationDate = info.getCOSObject().getString(COSName.CREATION_DATE);
            meta.modDate = info.getCOSObject().getString(COSName.MOD_DATE);
            return meta;
        }
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        List<PdfDocument.Bookmark> topLevel = new ArrayList<>();
        synchronized (lock) {
            PDDocumentOutline outline = doc.document.getDocumentCatalog().getDocumentOutline();
            if (outline != null) {
                addBookmarks(doc, outline.children(), topLevel);
            }
        }
        return topLevel;
    }

    private void addBookmarks(PdfDocument doc, Iterable<PDOutlineItem> items, List<PdfDocument.Bookmark> tree) {
        for (PDOutlineItem item : items) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            try {
                PDPage page = item.findDestinationPage(doc.document);
                bookmark.pageIdx = page == null ? 0 : Math.max(doc.document.getPages().indexOf(page), 0);
            } catch (IOException e) {
                bookmark.pageIdx = 0;
            }
            tree.add(bookmark);
            if (item.hasChildren()) {
                addBookmarks(doc, item.children(), bookmark.children);
            }
        }
    }

    /** Link and URI annotations of the page; bounds are in page coordinates (top above bottom). */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        synchronized (lock) {
            try {
                // Reads the annotations of any page, whereas pdfium returns an empty list for a
                // page not opened with openPage.
                for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink)) {
                        continue;
                    }
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDRectangle rect = link.getRectangle();
                    if (rect == null) {
                        continue;
                    }
                    String uri = null;
                    PDDestination destination = link.getDestination();
                    PDAction action = link.getAction();
                    if (action instanceof PDActionURI) {
                        uri = ((PDActionURI) action).getURI();
                    } else if (action instanceof PDActionGoTo) {
                        destination = ((PDActionGoTo) action).getDestination();
                    }
                    Integer destPageIdx = findPageIndex(doc, destination);
                    RectF bounds = new RectF(rect.getLowerLeftX(), rect.getUpperRightY(),
                            rect.getUpperRightX(), rect.getLowerLeftY());
                    links.add(new PdfDocument.Link(bounds, destPageIdx, uri));
                }
            } catch (IOException e) {
                Log.e(TAG, "Cannot read the links of page " + pageIndex, e);
            }
        }
        return links;
    }

    private Integer findPageIndex(PdfDocument doc, PDDestination destination) throws IOException {
        if (destination instanceof PDNamedDestination) {
            destination = doc.document.getDocumentCatalog()
                    .findNamedDestinationPage((PDNamedDestination) destination);
        }
        if (destination instanceof PDPageDestination) {
            PDPageDestination pageDestination = (PDPageDestination) destination;
            PDPage page = pageDestination.getPage();
            int index = page != null ? doc.document.getPages().indexOf(page) : pageDestination.getPageNumber();
            return index >= 0 ? index : null;
        }
        return null;
    }

    /**
     * Maps a rectangle in page coordinates (origin bottom-left) to the device rectangle where the
     * page is drawn at (startX, startY) with size sizeX x sizeY; rotate counts quarter turns clockwise.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY,
                                 int sizeX, int sizeY, int rotate, RectF coords) {
        float[] leftTop = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, rotate,
                coords.left, coords.top);
        float[] rightBottom = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, rotate,
                coords.right, coords.bottom);
        return new RectF(leftTop[0], leftTop[1], rightBottom[0], rightBottom[1]);
    }

    private float[] mapPageCoordsToDevice(PdfDocument doc, int pageIndex, int startX, int startY,
                                          int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        PDRectangle box;
        int pageRotation;
        synchronized (lock) {
            PDPage page = doc.document.getPage(pageIndex);
            box = page.getCropBox();
            pageRotation = page.getRotation();
        }
        // Fractions of the unrotated page, measured from its top-left corner.
        double u = (pageX - box.getLowerLeftX()) / box.getWidth();
        double v = (box.getUpperRightY() - pageY) / box.getHeight();
        double x;
        double y;
        switch ((((pageRotation / 90) + rotate) % 4 + 4) % 4) {
            case 1:
                x = 1 - v;
                y = u;
                break;
            case 2:
                x = 1 - u;
                y = 1 - v;
                break;
            case 3:
                x = v;
                y = 1 - u;
                break;
            default:
                x = u;
                y = v;
                break;
        }
        return new float[] {(float) (startX + x * sizeX), (float) (startY + y * sizeY)};
    }

    /** Width in points of the page as displayed (crop box, turned by the page's rotation). */
    private float getPageWidthPointF(PdfDocument doc, int index) {
        synchronized (lock) {
            PDPage page = doc.document.getPage(index);
            return page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
        }
    }

    private float getPageHeightPointF(PdfDocument doc, int index) {
        synchronized (lock) {
            PDPage page = doc.document.getPage(index);
            return page.getRotation() % 180 == 0 ? page.getCropBox().getHeight() : page.getCropBox().getWidth();
        }
    }
}
