package resource;

/**
 * Anchor for the program's resources: callers load /text, /images and /jasper files through
 * this class's class loader.
 */
public class ResourceManager {

	/**
	 * Holds no state; the class is used only for its class loader.
	 */
	public ResourceManager() {
	}
}
