/*
 * Stand-in for the Blu-ray player: told when the disc jumps to a title (DiscPlayer.playTitle).
 */
package bdplayer;

public interface TitleListener {
	void titleSelected(int title);
}
