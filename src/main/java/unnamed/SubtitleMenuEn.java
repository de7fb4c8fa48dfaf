/*
 * Builds the subtitle screen: a header image, a back button, and a list container with four option
 * buttons (none, English, French and Spanish). Each option button takes three LayerGroups, one per
 * state, loaded from images whose names end _n, _s and _a. Each group stacks a label image with an
 * indicator image that starts fully transparent. Controls are added in the order they are built
 * and the list comes last, so a failed image load leaves out the list and everything after that
 * load.
 */
package unnamed;

public class SubtitleMenuEn extends MenuScreen {

	public void init() {
		try {

			//Header
			ImageAsset subtitlesHeader = AssetLoader.loadImage("en_subtitles_header_bt2020_hdr");
			// The header's size, 308x77, is passed in explicitly. Its id is the key the control
			// can later be found by.
			addControl( new TextControl( "subtitleMenu_header", 308, 77, subtitlesHeader ) );

			//Back Button
			ImageAsset backNormal = AssetLoader.loadImage("_globals_arrow_left_n_BT2020_HDR");
			ImageAsset backActive = AssetLoader.loadImage("_globals_arrow_left_a_BT2020_HDR");
			// The back button gets only two images, normal and active, where the option buttons
			// below get three states.
			addControl(new Button("backButton", 15, 31, backNormal, backActive));

			//Subtitle Options
			Container subtitleList = new Container("subtitle_List", 290, 280);

			//None
			LayerGroup none = new LayerGroup( 103, 35 );
			Widget layer_114 = AssetLoader.loadImage("en_su_subs_none_n_bt2020_hdr");
			layer_114.setPosition( 20, 0 );
			none.addLayer( "layer_114", layer_114 );
			Widget none_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			none_indicator.setPosition( 0, 7 );
			none_indicator.setAlpha( 0.0f );
			none.addLayer( "indicator", none_indicator );

			// The selected state repeats the same offsets with its own indicator, so the indicator
			// stays in place when the button changes state.
			LayerGroup none_b = new LayerGroup( 103, 35 );
			Widget layer_115 = AssetLoader.loadImage("en_su_subs_none_s_bt2020_hdr");
			layer_115.setPosition( 20, 0 );
			none_b.addLayer( "layer_115", layer_115 );
			Widget none_b_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			none_b_indicator.setPosition( 0, 7 );
			none_b_indicator.setAlpha( 0.0f );
			none_b.addLayer( "indicator", none_b_indicator );

			// The active state uses the same layout. Every group names its indicator layer
			// "indicator", so that key is the same in all three states.
			LayerGroup none_c = new LayerGroup( 103, 35 );
			Widget layer_127 = AssetLoader.loadImage("en_su_subs_none_a_bt2020_hdr");
			layer_127.setPosition( 20, 0 );
			none_c.addLayer( "layer_127", layer_127 );
			Widget none_c_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			none_c_indicator.setPosition( 0, 7 );
			none_c_indicator.setAlpha( 0.0f );
			none_c.addLayer( "indicator", none_c_indicator );

			// The width and height match the groups, 103x35. The groups are passed in n, s, a
			// order.
			Button but_none = new Button("none", 103, 35, none, none_b, none_c );
			subtitleList.addChild(but_none);

			//English
			LayerGroup eng1 = new LayerGroup( 290, 69 );
			Widget layer_eng1 = AssetLoader.loadImage("su_subs_engSDH_n_BT2020_HDR");
			layer_eng1.setPosition( 12, 0 );
			eng1.addLayer( "layer_128", layer_eng1 );
			Widget eng1_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			eng1_indicator.setPosition( 0, 7 );
			eng1_indicator.setAlpha( 0.0f );
			eng1.addLayer( "indicator", eng1_indicator );
			LayerGroup eng1_b = new LayerGroup( 290, 69 );
			Widget layer_eng1_b = AssetLoader.loadImage("su_subs_engSDH_s_BT2020_HDR");
			layer_eng1_b.setPosition( 12, 0 );
			eng1_b.addLayer( "layer_129", layer_eng1_b );
			Widget eng1_b_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			eng1_b_indicator.setPosition( 0, 7 );
			eng1_b_indicator.setAlpha( 0.0f );
			eng1_b.addLayer( "indicator", eng1_b_indicator );
			LayerGroup eng1_c = new LayerGroup( 290, 69 );
			Widget layer_eng1_c = AssetLoader.loadImage("su_subs_engSDH_a_BT2020_HDR");
			layer_eng1_c.setPosition( 12, 0 );
			eng1_c.addLayer( "layer_130", layer_eng1_c );
			Widget eng1_c_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			eng1_c_indicator.setPosition( 0, 7 );
			eng1_c_indicator.setAlpha( 0.0f );
			eng1_c.addLayer( "indicator", eng1_c_indicator );
			// Stream option ids follow language_PGStreamN, numbered 1 to 3 in list order after
			// "none".
			Button but_eng1 = new Button("eng_PGStream1", 290, 69, eng1,eng1_b,eng1_c);
			subtitleList.addChild(but_eng1);

			//French
			LayerGroup fra2 = new LayerGroup( 165, 36 );
			Widget layer_fra2 = AssetLoader.loadImage("su_subs_fre_n_BT2020_HDR");
			layer_fra2.setPosition( 20, 0 );
			fra2.addLayer( "layer_131", layer_fra2 );
			Widget fra2_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			fra2_indicator.setPosition( 0, 7 );
			fra2_indicator.setAlpha( 0.0f );
			fra2.addLayer( "indicator", fra2_indicator );
			LayerGroup fra2_b = new LayerGroup( 165, 36 );
			Widget layer_fra2_b = AssetLoader.loadImage("su_subs_fre_s_BT2020_HDR");
			layer_fra2_b.setPosition( 20, 0 );
			fra2_b.addLayer( "layer_132", layer_fra2_b );
			Widget fra2_b_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			fra2_b_indicator.setPosition( 0, 7 );
			fra2_b_indicator.setAlpha( 0.0f );
			fra2_b.addLayer( "indicator", fra2_b_indicator );
			LayerGroup fra2_c = new LayerGroup( 165, 36 );
			Widget layer_fra2_c = AssetLoader.loadImage("su_subs_fre_a_BT2020_HDR");
			layer_fra2_c.setPosition( 20, 0 );
			fra2_c.addLayer( "layer_133", layer_fra2_c );
			Widget fra2_c_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			fra2_c_indicator.setPosition( 0, 7 );
			fra2_c_indicator.setAlpha( 0.0f );
			fra2_c.addLayer( "indicator", fra2_c_indicator );
			Button but_fra2 = new Button("fra_PGStream2", 165, 36, fra2,fra2_b,fra2_c);
			subtitleList.addChild(but_fra2);

			//Spanish
			LayerGroup spa3 = new LayerGroup( 154, 40 );
			Widget layer_spa3 = AssetLoader.loadImage("su_subs_spa_n_BT2020_HDR");
			layer_spa3.setPosition( 20, 0 );
			spa3.addLayer( "layer_134", layer_spa3 );
			Widget spa3_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			spa3_indicator.setPosition( 0, 11 );
			spa3_indicator.setAlpha( 0.0f );
			spa3.addLayer( "indicator", spa3_indicator );
			LayerGroup spa3_b = new LayerGroup( 154, 40 );
			Widget layer_spa3_b = AssetLoader.loadImage("su_subs_spa_s_BT2020_HDR");
			layer_spa3_b.setPosition( 20, 0 );
			spa3_b.addLayer( "layer_135", layer_spa3_b );
			Widget spa3_b_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			spa3_b_indicator.setPosition( 0, 11 );
			spa3_b_indicator.setAlpha( 0.0f );
			spa3_b.addLayer( "indicator", spa3_b_indicator );
			LayerGroup spa3_c = new LayerGroup( 154, 40 );
			Widget layer_spa3_c = AssetLoader.loadImage("su_subs_spa_a_BT2020_HDR");
			layer_spa3_c.setPosition( 20, 0 );
			spa3_c.addLayer( "layer_136", layer_spa3_c );
			Widget spa3_c_indicator = AssetLoader.loadImage( "_indicators_BT2020_HDR" );
			spa3_c_indicator.setPosition( 0, 11 );
			spa3_c_indicator.setAlpha( 0.0f );
			spa3_c.addLayer( "indicator", spa3_c_indicator );
			Button but_spa3 = new Button("spa_PGStream3", 154, 40, spa3,spa3_b,spa3_c);
			subtitleList.addChild(but_spa3);

			//Add Subtitle List
			addControl(subtitleList);
		} catch (Exception e) {
			// Exceptions are printed, not rethrown. init returns normally with only the controls
			// added before the failure.
			e.printStackTrace();
		}

	}

	@Override
	public String getId() {
		// Each subtitle screen reports this same id.
		return ScreenIds.SUBTITLE_MENU;
	}

}
