// Stand-in for the diagram library's dashboard context (a renderer's class): records the palettes it is asked to load.
package ilog.views.dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * The context of dashboard diagrams: the palettes of symbols they are drawn with. The stand-in only
 * records the palette names (it draws no symbols).
 */
public class IlvDashboardContext {

    private final List<String> palettes = new ArrayList<String>();

    public void loadPalette(String palette) {
        palettes.add(palette);
    }
}
