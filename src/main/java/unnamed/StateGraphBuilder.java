/*
 * Builds the playback state graph once and starts it at INIT_DUMMY. Each state is created under
 * its name, then addTransition registers which states may follow which. The edges depend on the
 * menu language (Japanese or not) and on the IS_UHD, VAM_PLAY_ALL_POST_FEATURE and HAS_PIP flags,
 * so those must be set before init runs. Startup goes through asset loading, the logo, trailers
 * and a top menu checkpoint to the menu or feature. The menu, feature, VAM, trailer and gallery
 * states then link to one another.
 */
package unnamed;

public class StateGraphBuilder {

    static public void init()
    {
        // Set for every menu language except Japanese, which matches the edges below that leave
        // the disclaimer out for Japanese.
        PlaybackState.PLAY_VAM_DISCLAIMER_AFTER_VAM = (PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE);

        MediaState.getInstance().init();

        MainMenuState mainMenu = new MainMenuState("MAIN_MENU");

        MainFeatureState mainFeature = new MainFeatureState("MAIN_FEATURE");

        VamState vam = new VamState("VAM");

        VamDubCardState vamDubCard = new VamDubCardState("VAM_DUB_CARD");

        ResumeLoaderState resumeLoader = new ResumeLoaderState("RESUME_LOADER");

        PostResumeDummyState postResumeDummy = new PostResumeDummyState("POST_RESUME_DUMMY");

        // PRE_DUMMY, RESUME, ASSET_LOADER and the second PRE_DUMMY have automatic move to the next
        // state switched off, unlike the other states built here.
        FeatureStreams preDummy = new PreDummyState("PRE_DUMMY");
        preDummy.setAutoMoveToNextState(false);

        FeatureStreams resume = new ResumeState("RESUME");
        resume.setAutoMoveToNextState(false);

        StateMachine stateMachine = StateMachine.getInstance();
        // The listener is added before any transition is registered and before start.
        stateMachine.addListener(new StateTransitionListener());

        InitDummyState initDummy = new InitDummyState("INIT_DUMMY");

        // A second state also named PRE_DUMMY, built as InitDummyState. It follows the top menu
        // checkpoint, while preDummy follows the asset loader.
        FeatureStreams preDummyAgain = new InitDummyState("PRE_DUMMY");
        preDummyAgain.setAutoMoveToNextState(false);

        FeatureStreams assetLoader = new AssetLoaderState("ASSET_LOADER");
        assetLoader.setAutoMoveToNextState(false);

        RegionCardState regionCard = new RegionCardState("REGION_CARD");

        ParentalCardState parentCard = new ParentalCardState("PARENTAL_CARD");

        BdLogoState bdLogo = new BdLogoState("BD_LOGO");

        ForcedTrailerState forcedTrailer = new ForcedTrailerState("FORCED_TRAILER");

        MenuTrailerState menuTrailerState = new MenuTrailerState("MENU_TRAILER");

        VamPlayAllState vamPlayAllState = new VamPlayAllState("VAM_PLAY_ALL");

        PreMenuJapanWarningsState japanControlCardState = new PreMenuJapanWarningsState("PRE_MENU_JAPAN_WARNINGS");

        // The checkpoint reuses AssetLoaderState under its own name, with required title 0.
        FeatureStreams topMenuCheckpoint = new AssetLoaderState("TOP_MENU_CHECKPOINT");
        topMenuCheckpoint.setRequiredTitle(0);

        DubCardState dubCard = new DubCardState("DUB_CARD");

        VamDisclaimerState vamDisclaimer = new VamDisclaimerState("VAM_DISCLAIMER");

        PreFeatureWarningsState preFeatureWarning = new PreFeatureWarningsState("PRE_FEATURE_WARNINGS");

        // Start transitions
        stateMachine.addTransition(initDummy, regionCard);
        // From INIT_DUMMY the machine may go to the region card, parental card, resume loader or
        // asset loader. The resume loader leads only to the asset loader.
        stateMachine.addTransition(initDummy, parentCard);
        stateMachine.addTransition(initDummy, resumeLoader);
        stateMachine.addTransition(initDummy, assetLoader);
        stateMachine.addTransition(resumeLoader, assetLoader);

        stateMachine.addTransition(assetLoader,preDummy);
        stateMachine.addTransition(assetLoader,bdLogo);
        stateMachine.addTransition(postResumeDummy,bdLogo);

        // Japanese menus send the asset loader and the post-resume dummy to the Japan warnings
        // card. Other languages send them to the forced trailers, and also to the checkpoint or
        // the main menu.
        if(PlaybackState.CURRENT_MENU_LANGUAGE == LanguageCodes.JAPANESE)
        {
            stateMachine.addTransition(assetLoader,japanControlCardState);
            stateMachine.addTransition(postResumeDummy, japanControlCardState);
        }
        else
        {
            stateMachine.addTransition(assetLoader,forcedTrailer);
            stateMachine.addTransition(assetLoader,topMenuCheckpoint);
            stateMachine.addTransition(postResumeDummy, forcedTrailer);
            stateMachine.addTransition(postResumeDummy, mainMenu);
        }

        stateMachine.addTransition(assetLoader,mainFeature);
        stateMachine.addTransition(assetLoader,mainMenu);
        // The resume path runs PRE_DUMMY, then RESUME, then the pre-feature warnings.
        stateMachine.addTransition(preDummy, resume);
        stateMachine.addTransition(resume,preFeatureWarning);

        // BD Logo transitions
        if(PlaybackState.CURRENT_MENU_LANGUAGE == LanguageCodes.JAPANESE)
        {
            // For Japanese the logo leads only to the warnings card, which may follow itself
            // before the trailers or the checkpoint. Other languages go from the logo straight to
            // the trailers or the checkpoint.
            stateMachine.addTransition(bdLogo, japanControlCardState);
            stateMachine.addTransition(japanControlCardState, japanControlCardState);
            stateMachine.addTransition(japanControlCardState, forcedTrailer);
            stateMachine.addTransition(japanControlCardState, topMenuCheckpoint);
        }
        else
        {
            stateMachine.addTransition(bdLogo, forcedTrailer);
            stateMachine.addTransition(bdLogo, topMenuCheckpoint);
        }

        // Forced trailer
        stateMachine.addTransition(forcedTrailer, forcedTrailer);
        // Self-edges like the one above let several trailers play in a row before the checkpoint.
        stateMachine.addTransition(forcedTrailer, topMenuCheckpoint);

        // MODULAR TOP MENU CHECKPOINT
        stateMachine.addTransition(topMenuCheckpoint,preDummyAgain);

        // The second PRE_DUMMY is where the checkpoint branches to the menu, the warnings or the
        // feature.
        stateMachine.addTransition(preDummyAgain, mainMenu);
        stateMachine.addTransition(preDummyAgain, preFeatureWarning);

        stateMachine.addTransition(preDummyAgain, mainFeature);

        // Main Menu Transitions
        stateMachine.addTransition(mainMenu, mainMenu);
        // The main menu reaches the pre-feature warnings directly only on UHD with a non-Japanese
        // menu.
        if(PlaybackState.IS_UHD && (PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE))
        {
            stateMachine.addTransition(mainMenu, preFeatureWarning);
        }

        stateMachine.addTransition(mainMenu, mainFeature);
        stateMachine.addTransition(mainMenu, vam);
        stateMachine.addTransition(mainMenu, menuTrailerState);
        stateMachine.addTransition(mainMenu, vamPlayAllState);

        // Pre Feature Warnings Transitions
        if (PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE)
        {
            // These are the only edges out of PRE_FEATURE_WARNINGS, and they exist only for
            // non-Japanese menus.
            stateMachine.addTransition(preFeatureWarning, preFeatureWarning);
            stateMachine.addTransition(preFeatureWarning, mainFeature);
            stateMachine.addTransition(preFeatureWarning, mainMenu);

        }

        // Main Feature Transitions
        stateMachine.addTransition(mainFeature, dubCard);

        // For Japanese the VAM disclaimer is never reachable from the feature, dub card, VAM or
        // play-all states.
        if(PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE)
        {
            // The feature-to-disclaimer edge, and the conditional play-all edge, are added only
            // for non-Japanese menus.
            stateMachine.addTransition(mainFeature, vamDisclaimer);
            if (PlaybackState.VAM_PLAY_ALL_POST_FEATURE)
                stateMachine.addTransition(mainFeature, vamPlayAllState);
        }

        stateMachine.addTransition(mainFeature, mainMenu);
        stateMachine.addTransition(mainFeature, vam);
        stateMachine.addTransition(mainFeature, menuTrailerState);
        stateMachine.addTransition(mainFeature, vamPlayAllState);
        stateMachine.addTransition(mainFeature, mainFeature);


        // Dub Card Transitions
        if (PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE)
        {
            // Same rule as for the feature: the disclaimer and post-feature play-all follow the
            // dub card only outside Japanese menus.
            stateMachine.addTransition(dubCard, vamDisclaimer);
            if (PlaybackState.VAM_PLAY_ALL_POST_FEATURE)
                stateMachine.addTransition(dubCard, vamPlayAllState);
        }
        stateMachine.addTransition(dubCard, mainMenu);
        stateMachine.addTransition(dubCard, mainFeature);

        // VAM Disclaimer Transitions
        if (PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE)
        {
            // Every edge out of the disclaimer exists only for non-Japanese menus.
            if (PlaybackState.VAM_PLAY_ALL_POST_FEATURE)
                stateMachine.addTransition(vamDisclaimer, vamPlayAllState);
            stateMachine.addTransition(vamDisclaimer, mainMenu);
            stateMachine.addTransition(vamDisclaimer, mainFeature);
        }

        // VAM Transitions
        stateMachine.addTransition(vam, vamDubCard);

        if (PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE)
        {
            stateMachine.addTransition(vam, vamDisclaimer);
        }

        stateMachine.addTransition(vam, mainMenu);
        stateMachine.addTransition(vam, mainFeature);
        stateMachine.addTransition(vam, menuTrailerState);
        stateMachine.addTransition(vam, vamPlayAllState);
        stateMachine.addTransition(vam, vam);


        // VAM dub card
        stateMachine.addTransition(vamDubCard, vamPlayAllState);
        stateMachine.addTransition(vamDubCard, vamDisclaimer);
        stateMachine.addTransition(vamDubCard, mainMenu);
        stateMachine.addTransition(vamDubCard, mainFeature);


        // Menu Trailer
        stateMachine.addTransition(menuTrailerState, menuTrailerState);
        stateMachine.addTransition(menuTrailerState, mainMenu);
        stateMachine.addTransition(menuTrailerState, vam);
        stateMachine.addTransition(menuTrailerState, vamPlayAllState);
        stateMachine.addTransition(menuTrailerState, mainFeature);


        // VAM Continuous Play
        stateMachine.addTransition(vamPlayAllState, vamDubCard);


        // Play-all may follow itself, so it can run from one VAM piece to the next.
        stateMachine.addTransition(vamPlayAllState, vamPlayAllState);
        if(PlaybackState.CURRENT_MENU_LANGUAGE != LanguageCodes.JAPANESE)
        {
            stateMachine.addTransition(vamPlayAllState, vamDisclaimer);
        }

        stateMachine.addTransition(vamPlayAllState, mainMenu);
        stateMachine.addTransition(vamPlayAllState, mainFeature);
        stateMachine.addTransition(vamPlayAllState, vam);
        stateMachine.addTransition(vamPlayAllState, menuTrailerState);

        // The PIP states are created and linked only when HAS_PIP is set. They are entered from
        // the feature or the menu and return only to the main menu.
        if ( PlaybackState.HAS_PIP )
        {
            PipState pip = new PipState("PIP");
            PipCopyrightState pipCopyright = new PipCopyrightState("PIP_COPYRIGHT");

            stateMachine.addTransition(pip, pipCopyright);
            stateMachine.addTransition(pip, mainMenu);
            stateMachine.addTransition(pipCopyright, mainMenu);

            stateMachine.addTransition(mainFeature, pip);
            stateMachine.addTransition(mainMenu, pip);
        }

        // Gallery state transitions
        GalleryInfoState galleryInfo = new GalleryInfoState("GALLERY_INFO");
        // GALLERY_INFO is optional: the menu and feature can go to it or straight to GALLERY. Both
        // lead back to the menu or feature, and GALLERY may follow itself.
        GalleryState gallery = new GalleryState("GALLERY");

        stateMachine.addTransition(mainMenu, galleryInfo);
        stateMachine.addTransition(mainFeature, galleryInfo);

        stateMachine.addTransition(galleryInfo, gallery);
        stateMachine.addTransition(galleryInfo, mainMenu);
        stateMachine.addTransition(galleryInfo, mainFeature);

        stateMachine.addTransition(mainMenu, gallery);
        stateMachine.addTransition(mainFeature, gallery);

        stateMachine.addTransition(gallery, gallery);
        stateMachine.addTransition(gallery, mainMenu);
        stateMachine.addTransition(gallery, mainFeature);

        // Starts the machine only after every edge has been registered.
        stateMachine.start(initDummy);
    }

}
