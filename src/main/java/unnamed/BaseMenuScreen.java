package unnamed;

/**
 * A menu controller whose screen may hold the "featureBonusContainer" (the featured extras of the
 * top menu).
 */
public class BaseMenuScreen extends MenuController {
	public static final String FEATURE_BONUS_CONTAINER = "featureBonusContainer";

	public Container getFeatureBonusContainer() {
		Control c = presentation == null ? null : presentation.getControl(FEATURE_BONUS_CONTAINER);
		return c instanceof Container ? (Container) c : null;
	}
}
