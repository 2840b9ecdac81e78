// Stand-in for an unserved SDK internal (Google Play services base/common).
// Only the members the project's library copies use; nothing calls it at run time.
package hosts;

import components.Component;
import settings.ComponentOptions;

public class ComponentHost {
    public ComponentHost(Component component, ComponentOptions options) {
    }
}
