package unnamed;

/**
 * Another name of PlayerController: PlayerControl.getInstance() is PlayerController.getInstance().
 */
public abstract class PlayerControl extends PlayerController
{
	private PlayerControl()
	{
	}
}
