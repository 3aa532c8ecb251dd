package pagecode;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Base of the page beans: finds the components of the current view.
 */
public abstract class PageCodeBase {

	/**
	 * The component of the current view with the given id, or null.
	 */
	protected UIComponent findComponentInRoot(String id) {
		FacesContext context = FacesContext.getCurrentInstance();
		return (context == null || context.getViewRoot() == null) ? null : findComponent(context.getViewRoot(), id);
	}

	private static UIComponent findComponent(UIComponent base, String id) {
		if (id.equals(base.getId())) {
			return base;
		}
		for (Iterator<UIComponent> kids = base.getFacetsAndChildren(); kids.hasNext();) {
			UIComponent found = findComponent(kids.next(), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
