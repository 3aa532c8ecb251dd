// Stand-in for the diagram library's image-map generator (a renderer's class): the link of each area of a rendered image.
package ilog.views.sdm.servlet;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;

/**
 * Gives the link of the image-map area of each graphic object. The stand-in renders no image; the
 * default link is none.
 */
public class IlvSDMImageMapAreaGenerator {

    public String generateHREF(IlvManagerView view, IlvGraphic graphic) {
        return null;
    }
}
