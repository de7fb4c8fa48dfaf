package unnamed;

/**
 * Another name of PlayerController: Player.getInstance() is PlayerController.getInstance().
 */
public abstract class Player extends PlayerController
{
	private Player()
	{
	}
}
