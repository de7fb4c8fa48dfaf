/*
 * Places the audio menu's controls at fixed coordinates. Each control is looked up by id on the
 * presentation and moved only when it is found, so a missing control is skipped rather than
 * failing. The four stream buttons are handled only if the "audiolist" container exists.
 */
package unnamed;

public class AudioMenuAlt2Layout extends MenuLayout {
	
	public void layoutControls() {
		TextControl header = (TextControl) this.presentation.findControl( "audioMenu_header" );
		if( header != null){
			header.setPosition(1512, 88 );
		}
		Button backButton = (Button) this.presentation.findControl( "backButton" );
		if( backButton != null ){
			// The back button is made non-focusable, so focus navigation should not land on it.
			backButton.setFocusable(false);
			backButton.setPosition(1422, 110);
		}
		// The stream buttons are found on the presentation, not on the list, but they are moved
		// only when the list is present.
		Container audioList = (Container) this.presentation.findControl( "audiolist" );
		if ( audioList != null ) {
			Button audioStream1 = (Button) this.presentation.findControl("eng_AudioStream1");
			if ( audioStream1 != null ) {
				audioStream1.setPosition(42, 0);
			}
			Button audioAdes = (Button) this.presentation.findControl("eng_ADES");
			if ( audioAdes != null ) {
				audioAdes.setPosition(0, 104);
			}
			Button audioStream2 = (Button) this.presentation.findControl("fra_AudioStream2");
			if ( audioStream2 != null ) {
				audioStream2.setPosition(30, 208);
			}
			Button audioStream3 = (Button) this.presentation.findControl("spa_AudioStream3");
			if ( audioStream3 != null ) {
				audioStream3.setPosition(36, 308);
			}
			// The list is switched to manual layout after its children have their offsets set, and
			// the list's own position is set last.
			audioList.setManualLayout( true );
			audioList.setPosition(1464, 303);

		}
	}
}
