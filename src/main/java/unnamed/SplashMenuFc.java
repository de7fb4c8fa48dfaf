/*
 * Builds the splash menu as one container holding a play button and a top-menu button. Each button
 * takes three images whose names end _n, _s and _a. Those are passed as the normal, selected and
 * active arguments. The container is added to the screen only after both buttons are built.
 */
package unnamed;

public class SplashMenuFc extends MenuScreen {
	
	public void init () {
		try {

			//Create container to hold the buttons
			Container playMovieContainer = new Container( "playMovieContainer", 636, 117 );

			//Play Movie Button
			ImageAsset playNormal = AssetLoader.loadImage("fc_splash_play_n_bt2020_hdr");
			ImageAsset playSelected = AssetLoader.loadImage("fc_splash_play_s_bt2020_hdr");
			ImageAsset playActive = AssetLoader.loadImage("fc_splash_play_a_bt2020_hdr");
			// The button is 636x45, as wide as the container, which is 117 high.
			playMovieContainer.addChild( new Button("playMovieButton", 636, 45, playNormal, playSelected, playActive) );		

			//Top Menu Button
			ImageAsset menusNormal = AssetLoader.loadImage("fc_splash_menus_n_bt2020_hdr");
			ImageAsset menusSelected = AssetLoader.loadImage("fc_splash_menus_s_bt2020_hdr");
			ImageAsset menusActive = AssetLoader.loadImage("fc_splash_menus_a_bt2020_hdr");
			playMovieContainer.addChild( new Button("topMenuButton", 137, 41, menusNormal, menusSelected, menusActive) );

			//Add block of buttons
			addControl( playMovieContainer );

		} catch (Exception e) {
			// A failed image load jumps here before addControl, so the screen gets no button block
			// at all rather than a partial one.
			e.printStackTrace();
		}
	}
	


	@Override
	public String getId() {
		return ScreenIds.SPLASH_MENU;
	}

}
