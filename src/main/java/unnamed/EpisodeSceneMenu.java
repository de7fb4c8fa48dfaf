/*
 * Drives a scene menu that splits thumbnails into groups of groupCount and keeps a row of group
 * buttons in step with the thumbnail selection. scenesTimeline_onInit measures the group size from
 * the layout, sets up the controls and selects the current chapter's thumbnail. openDraw restores
 * a saved selection, and calculateCurrentGroup and goToGroup then map the thumbnail index to a
 * 1-based group. Key handlers move focus between the thumbnail list and the group buttons, and the
 * group button handlers jump to the first thumbnail of a group. OK on a thumbnail either skips
 * playback to that chapter's mark or stores the mark and switches to the MAIN_FEATURE state.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.StringTokenizer;

public class EpisodeSceneMenu extends SceneThumbnailMenu
{

    /**
     * groupCount starts at 4 and currentGroup at -1; scenesTimeline_onInit and goToGroup replace
     * them.
     */
    public EpisodeSceneMenu()
    {

        groupCount = 4;
        currentGroup = -1;
        firstTime = true;
        enableFade = true;
        origSelection = 0;
        navigateFromList = false;
    }

    public void scenesTimeline_onInit(Object obj, Object obj1)
    {
        // Order matters: getGroupCount runs first because it also looks up thumbList when it is
        // unset, and initControls and the arrow setup below read thumbList. In this class, the
        // only endUpdate matching this beginUpdate is in scene_thumbnail_onSelection.
        groupCount = getGroupCount();
        PopupFrame.getInstance().beginUpdate();
        initControls();
        super.versionID = new Byte(DiscSettings.getVersionId());
        super.closeMenuKeyCode = PlaybackState.subTierCloseMenuButtonKeyCode;
        super.onInit(obj, obj1);
        LayerManager.showLayer(super.presentation.controls);
        showHideArrowsBasedonVisibleButtons(getMainContainer());
        selectEpisodeGroups();
        PopupFrame.getInstance().setFrozen(false);
    }

    // Counts the thumbnails in the first row (horizontal) or first column (vertical).
    private int getGroupCount()
    {
        if(thumbList == null) {
            thumbList = (ContainerControl)super.presentation.findControl("scene_thumbnail");
        }
        byte count = 1;
        // Example: x positions 0, 100, 200, 300, 0 give 4, because the fifth thumbnail is not to
        // the right of the fourth. An orientation other than 0 or 1 leaves the count at 1. The
        // first thumbnail must exist, since index 0 is read unconditionally.
        int orientation = thumbList.getOrientation();
        if(orientation == 0)
        {
            int lastX = thumbList.getControlAt(0).getX();
            int index = 1;
            do
            {
                if(index >= thumbList.getControls().size() || thumbList.getControlAt(index).getX() <= lastX)
                {
                    break;
                }
                lastX = thumbList.getControlAt(index).getX();
                count++;
                index++;
            } while(true);
        } else
        if(orientation == 1)
        {
            int lastY = thumbList.getControlAt(0).getY();
            int index = 1;
            do
            {
                if(index >= thumbList.getControls().size() || thumbList.getControlAt(index).getY() <= lastY)
                {
                    break;
                }
                lastY = thumbList.getControlAt(index).getY();
                count++;
                index++;
            } while(true);
        }
        return count;
    }

    protected void initControls()
    {
        super.initControls();
        episodeGroups = (ButtonContainer)super.presentation.findControl("episodeGroups");
        if(episodeGroups != null)
        {
            episodeGroups.setVisible(true);
        }
        // Outside MAIN_FEATURE nothing is preselected here.
        if("MAIN_FEATURE".equals(StateMachine.getStateMachine().getCurrentState().getStateName()))
        {
            int chapter = getCurrentChapter(null);
            // A chapter above 255 is treated as 0, and 0 leaves the existing selection alone, so
            // chapter 300 changes nothing.
            if(chapter > 255)
            {
                chapter = 0;
            }
            if(chapter > 0)
            {
                thumbList.setSelectedControl(thumbList.getControlAt(chapter));
            }
        }
        MediaRegistry.getCurrentIndex();
        feature = MediaRegistry.getPlaylistAt(MediaRegistry.getCurrentIndex());
    }

    public void updateList()
    {
    }

    protected void initMenuParameters()
    {
    }

    protected void openFromParent(Object obj, Object obj1)
    {
        // Opening from a parent makes the controls layer visible but leaves it not enabled.
        LayerManager.setLayerEnabled(super.presentation.controls, false);
        LayerManager.setLayerVisible(super.presentation.controls, true);
    }

    protected void openDraw(Object obj, Object obj1)
    {
        if(episodeGroups != null)
        {
            episodeGroups.resetSelection();
        }
        // Every control is reset to alpha 1.0 (fully opaque) before the selection is restored.
        for(int i = 0; i < super.presentation.controls.size(); i++)
        {
            ((Control)super.presentation.controls.get(i)).setAlpha(1.0F);
        }

        String savedId = (String)MediaRegistry.screenNames.get(super.presentation.getId());
        Control control = super.presentation.findControl(savedId);
        if(control != null)
        {
            thumbList.setSelectedControl(control);
        }
        // The current index is selected again even when no saved control matched the stored id;
        // calculateCurrentGroup then moves the group buttons to match.
        thumbList.setSelectedControl(thumbList.getControlAt(thumbList.getSelectedIndex()));
        calculateCurrentGroup();
        super.presentation.setFocus(thumbList);
    }

    public Control navigateToControl(Control control, int keyCode)
    {
        Control target = null;
        // With horizontal thumbnails (orientation 0), UP and DOWN move between the list and the
        // group buttons, and SCENES_ABOVE_GROUPS decides which key goes where. With any other
        // orientation, LEFT goes from the list to the groups and RIGHT goes back.
        if(thumbList.getOrientation() == 0)
        {
            if(keyCode == VK_UP)
            {
                if(PlaybackState.SCENES_ABOVE_GROUPS)
                {
                    if(episodeGroups != null && control.getId().equals(episodeGroups.getId()))
                    {
                        target = thumbList;
                    }
                } else
                if(episodeGroups != null && control.getId().equals(thumbList.getId()))
                {
                    MediaRegistry.focusControl(episodeGroups.getCurrentControl());
                    target = episodeGroups;
                }
            } else
            if(keyCode == VK_DOWN)
            {
                if(PlaybackState.SCENES_ABOVE_GROUPS)
                {
                    if(episodeGroups != null && control.getId().equals(thumbList.getId()))
                    {
                        MediaRegistry.focusControl(episodeGroups.getCurrentControl());
                        target = episodeGroups;
                    }
                } else
                if(episodeGroups != null && control.getId().equals(episodeGroups.getId()))
                {
                    target = thumbList;
                }
            }
        } else
        if(keyCode == VK_LEFT)
        {
            if(episodeGroups != null && control.getId().equals(thumbList.getId()))
            {
                MediaRegistry.focusControl(episodeGroups.getCurrentControl());
                target = episodeGroups;
            }
        } else
        if(keyCode == VK_RIGHT)
        {
            if(episodeGroups != null && control.getId().equals(episodeGroups.getId()))
            {
                target = thumbList;
            }
        }
        // Keys with no matching move, and any key while episodeGroups is null, fall through to the
        // parent's navigation.
        return target != null ? target : super.navigateToControl(control, keyCode);
    }

    protected void selectEpisodeGroups()
    {
        // Unlike initControls, this path does not reset chapters above 255: the thumbnail at that
        // index is selected directly, and the group buttons follow.
        int chapter = getCurrentChapter(null);
        if(thumbList != null)
        {
            thumbList.setSelectedControl(thumbList.getControlAt(chapter));
            calculateCurrentGroup();
            super.presentation.setFocus(thumbList);
        }
    }

    protected ButtonContainer getMainContainer()
    {
        return thumbList;
    }

    public void scenesTimeline_onLoad(Object obj, Object obj1)
    {
        // firstTime is true only while the parent load runs, and false for every later call.
        firstTime = true;
        super.scenesTimeline_onLoad(obj, obj1);
        firstTime = false;
    }

    protected int getCurrentChapter(Object obj)
    {
        // In MAIN_FEATURE the chapter comes from the player: its media time on PC, otherwise the
        // media info chapter index. In any other state it comes from the media time kept in
        // DiscSettings.
        if("MAIN_FEATURE".equals(StateMachine.getStateMachine().getCurrentState().getStateName()))
        {
            if(AppSettings.isOnPC)
            {
                return getChapterFromMediaTime(playbackController.getMediaTime());
            } else
            {
                // Clamped twice. Chapter 7 + offset 1 with 6 thumbnails gives 5; if
                // chaptersMediaTime has 5 entries, that becomes 4.
                int chapter = Math.min(MediaState.getMediaInfo().getChapterIndex(true) + PlaybackState.OFFSET_CHAPTER_NUMBERS, thumbList.getControls().size() - 1);
                return chapter < PlaybackState.chaptersMediaTime.length ? chapter : PlaybackState.chaptersMediaTime.length - 1;
            }
        } else
        {
            return getChapterFromMediaTime(DiscSettings.getMediaTime());
        }
    }

    // Walks the chapter start times from the last one down and returns the first match.
    private int getChapterFromMediaTime(long mediaTime)
    {
        // A null table, or one with a single entry, gives just OFFSET_CHAPTER_NUMBERS. Index 0 is
        // never tested, so the same result comes back when no entry from index 1 up matches.
        if(PlaybackState.chaptersMediaTime != null)
        {
            for(int i = PlaybackState.chaptersMediaTime.length - 1; i > 0; i--)
            {
                long delta = mediaTime - PlaybackState.chaptersMediaTime[i];
                if(delta >= 1001000064L || delta >= -1001000064L)
                {
                    return i + PlaybackState.OFFSET_CHAPTER_NUMBERS;
                }
            }

        }
        return PlaybackState.OFFSET_CHAPTER_NUMBERS;
    }

    public void onKeyPressed(Object obj, Object obj1)
    {
        KeyEvent keyevent = (KeyEvent)obj1;
        // LEFT is consumed here and never reaches the parent handler; every other key does.
        if(keyevent.getKeyCode() == VK_LEFT)
        {
            return;
        } else
        {
            super.onKeyPressed(obj, obj1);
            return;
        }
    }

    protected void handleArrowBlink(int i)
    {
    }

    public void onKeyReleased(Object obj, Object obj1)
    {
		super.onKeyReleased(obj, obj1);
    }

    public void scene_thumbnail_onSelectionChange(Object obj, Object obj1)
    {
    }

    /**
     * Clears every group button, then activates the current one. If the selected thumbnail is
     * outside that group's range [first, first+groupCount), selection jumps to the group's first
     * thumbnail: group index 2 with count 4 gives range 8..11, jumping to 8.
     */
    public void scene_thumbnail_onSelection(Object obj, Object obj1)
    {
        if(episodeGroups != null)
        {
            int group = 1;
            if(currentGroup > 0)
            {
                group = currentGroup;
            }
            if(group >= 0)
            {
                for(int j = 0; j < episodeGroups.getControls().size(); j++)
                {
                    ((ButtonControl)episodeGroups.getControlAt(j)).setHighlighted(false);
                    ((ButtonControl)episodeGroups.getControlAt(j)).setActive(false);
                }

            }
            ((ButtonControl)episodeGroups.getCurrentControl()).setHighlighted(false);
            ((ButtonControl)episodeGroups.getCurrentControl()).setActive(true);
            int first = episodeGroups.getSelectedIndex() * groupCount;
            int end = first + groupCount;
            if(first > thumbList.getSelectedIndex() || end <= thumbList.getSelectedIndex())
            {
                ButtonControl buttoncontrol = (ButtonControl)thumbList.getControlAt(first);
                buttoncontrol.getNormalWidget();
                buttoncontrol.getFocusWidget();
                thumbList.setSelectedControl(thumbList.getControlAt(first));
            }
            // Closes the update opened by beginUpdate in scenesTimeline_onInit; this runs only
            // when episodeGroups exists.
            PopupFrame.getInstance().endUpdate();
        }
    }

    public void scene_thumbnail_onOK(Object obj, Object obj1)
    {
        StateMachine statemachine = StateMachine.getStateMachine();
        MediaRegistry.applySelection(thumbList.getCurrentControl(), obj1, false);
        // The chapter is the thumbnail index minus OFFSET_CHAPTER_NUMBERS, never below 0: index 4
        // with offset 1 gives chapter 3, and index 0 gives 0.
        int chapter = Math.max(0, thumbList.getSelectedIndex() - PlaybackState.OFFSET_CHAPTER_NUMBERS);
        if(statemachine.getCurrentState().getStateName().equals("MAIN_FEATURE"))
        {
            MediaRegistry.markEnabled = false;
            PlaybackMark playbackmark = new PlaybackMark();
            EventDispatcher.getInstance().dispatch(super.presentation, playbackmark);
            // The mark is twice the chapter's position. Arrays.binarySearch gives a defined
            // position only on a sorted table, and with equal start times it may return any of the
            // equal entries. Example: chapter 3 gives mark 6.
            playbackController.skipToMark(Arrays.binarySearch(PlaybackState.chaptersMediaTime, PlaybackState.chaptersMediaTime[chapter]) * 2);
        } else
        {
            MediaRegistry.prepareMainFeature();
            // Outside MAIN_FEATURE the same mark is stored as the string value startMark. Media
            // time is reset to 0 when the selected index is at or below the offset. Both happen
            // before changeState, so they are in place when the state switches.
            statemachine.putValue("startMark", String.valueOf(Arrays.binarySearch(PlaybackState.chaptersMediaTime, PlaybackState.chaptersMediaTime[chapter]) * 2));
            if(thumbList.getSelectedIndex() <= PlaybackState.OFFSET_CHAPTER_NUMBERS)
            {
                DiscSettings.setMediaTime(0L);
            }
            statemachine.changeState("MAIN_FEATURE");
        }
    }

    protected void calculateCurrentGroup()
    {
        if(episodeGroups == null)
        {
            return;
        } else
        {
            // Maps the 0-based thumbnail index to a 1-based group: index 9 with count 4 gives
            // group 3, whose button is at position 2.
            int i = thumbList.getSelectedIndex();
            int group = i / groupCount + 1;
            goToGroup(group);
            MediaRegistry.markSelected(episodeGroups.getCurrentControl());
            episodeGroups.setSelectedControl(episodeGroups.getControlAt(group - 1));
            // Thumbnail i is selected again after the group button changes, so the thumbnail
            // selection ends on i. markSelected is called on the group button that was current
            // before the change, and markDeselected on the one current after it.
            thumbList.setSelectedControl(thumbList.getControlAt(i));
            MediaRegistry.markDeselected(episodeGroups.getCurrentControl());
            return;
        }
    }

    protected void goToGroup(int group)
    {
        // First thumbnail of 1-based group: group 3 with count 4 gives 8. group must be at least 1.
        int first = group * groupCount - groupCount;
        if(enableFade && !firstTime)
        {
            int k = 0 + (currentGroup * groupCount - groupCount);
        }
        // markSelected is called on the group's first thumbnail. currentGroup is stored last;
        // scene_thumbnail_onSelection and episodeGroups_onSelection read it later.
        MediaRegistry.markSelected(thumbList.getControlAt(first));
        if(enableFade)
        {
        }
        currentGroup = group;
    }

    public void selectGroup(Object obj, Object obj1)
    {
        try
        {
            // This block runs only after UP or DOWN on the group buttons. Every group button is
            // cleared, the current one is made highlighted and active, and the thumbnail selection
            // jumps to that group's first thumbnail.
            if(navigateFromList)
            {
                for(int j = 0; j < episodeGroups.getControls().size(); j++)
                {
                    ((ButtonControl)episodeGroups.getControlAt(j)).setActive(false);
                    ((ButtonControl)episodeGroups.getControlAt(j)).setHighlighted(false);
                }

                ((ButtonControl)episodeGroups.getCurrentControl()).setHighlighted(true);
                ((ButtonControl)episodeGroups.getCurrentControl()).setActive(true);
                // Equals the selected group index times groupCount: index 2 with count 4 gives 8.
                int first = (episodeGroups.getSelectedIndex() + 1) * groupCount - groupCount;
                ButtonControl buttoncontrol = (ButtonControl)thumbList.getControlAt(first);
                Displayable normalWidget = buttoncontrol.getNormalWidget();
                Displayable focusWidget = buttoncontrol.getFocusWidget();
                // The normal widget is shown while the selection moves, and the focus widget is
                // set afterwards. Clearing navigateFromList means a later OK without arrow keys
                // skips this block.
                buttoncontrol.setWidget(normalWidget);
                thumbList.setSelectedControl(thumbList.getControlAt(first));
                buttoncontrol.setWidget(focusWidget);
                navigateFromList = false;
            }
        }
        catch(Exception exception) { }
        // Any exception in the block above is dropped. Fade is turned off only around the
        // three-argument call, which parses the group from the button id and refocuses the list.
        enableFade = false;
        selectGroup(obj, obj1, true);
        enableFade = true;
    }

    public void selectGroup(Object obj, Object obj1, boolean focusList)
    {
        // The second "_" token of the control id is the 1-based group: id group_3 gives 3. An id
        // without a second token throws NoSuchElementException, and a non-numeric token throws
        // NumberFormatException; neither is caught here.
        StringTokenizer tokens = new StringTokenizer(((Control)obj).getId(), "_", false);
        tokens.nextToken();
        int group = Integer.parseInt(tokens.nextToken());
        goToGroup(group);
        if(focusList)
        {
            super.presentation.setFocus(thumbList);
        }
    }

    /**
     * Each group_N_onOK handler from 1 to 16 delegates to selectGroup, which takes the group
     * number from the button id, not from the handler name.
     */
    public void group_1_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_2_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_3_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_4_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_5_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_6_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_7_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_8_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_9_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_10_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_11_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_12_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_13_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_14_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_15_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void group_16_onOK(Object obj, Object obj1)
    {
        selectGroup(obj, obj1);
    }

    public void scene_thumbnail_onKeyPressed(Object obj, Object obj1)
    {
        // Works out the index an arrow key leads to, wrapping at both ends: with 12 thumbnails,
        // LEFT on 0 gives 11 and RIGHT on 11 gives 0. Horizontal lists react to LEFT and RIGHT,
        // other orientations to UP and DOWN.
        int i = thumbList.getSelectedIndex();
        if(thumbList.getOrientation() == 0)
        {
            if(((KeyEvent)obj1).getKeyCode() == VK_LEFT)
            {
                int k = i % groupCount;
                i--;
                if(i < 0)
                {
                    i = thumbList.getControls().size() - 1;
                }
            } else
            if(((KeyEvent)obj1).getKeyCode() == VK_RIGHT)
            {
                if(i % groupCount == 3 || thumbList.getControls().size() <= 2);
                i++;
                if(i >= thumbList.getControls().size())
                {
                    i = 0;
                }
            }
        } else
        if(((KeyEvent)obj1).getKeyCode() == VK_UP)
        {
            int j = i % groupCount;
            i--;
            if(i < 0)
            {
                i = thumbList.getControls().size() - 1;
            }
        } else
        if(((KeyEvent)obj1).getKeyCode() == VK_DOWN)
        {
            if(i % groupCount == 3 || thumbList.getControls().size() <= 2);
            i++;
            if(i >= thumbList.getControls().size())
            {
                i = 0;
            }
        }
        try
        {
            // The new index only picks a group button; this method does not change the thumbnail
            // selection itself. Index 11 with count 4 gives group button 2. When the group
            // changes, the old button is cleared and the new one activated with fade off. Any
            // exception during this update is caught and dropped.
            int groupIndex = i / groupCount;
            if(episodeGroups.getSelectedIndex() != groupIndex)
            {
                ((ButtonControl)episodeGroups.getControlAt(episodeGroups.getSelectedIndex())).setHighlighted(false);
                ((ButtonControl)episodeGroups.getControlAt(episodeGroups.getSelectedIndex())).setActive(false);
                enableFade = false;
                episodeGroups.setSelectedControl(episodeGroups.getControlAt(groupIndex));
                enableFade = true;
                ((ButtonControl)episodeGroups.getControlAt(groupIndex)).setHighlighted(false);
                ((ButtonControl)episodeGroups.getControlAt(groupIndex)).setActive(true);
            }
        }
        catch(Exception exception) { }
    }

    public void episodeGroups_onSelection(Object obj, Object obj1)
    {
        if(episodeGroups != null)
        {
            origSelection = episodeGroups.getSelectedIndex();
            int group = 1;
            if(currentGroup > 0)
            {
                group = currentGroup;
            }
            if(group >= 0)
            {
                ((ButtonControl)episodeGroups.getControlAt(origSelection)).setActive(true);
            }
        }
    }

    public void episodeGroups_onSelectionChange(Object obj, Object obj1)
    {
    }

    public void episodeGroups_onKeyPressed(Object obj, Object obj1)
    {
        episodeGroups.getCurrentControl();
        int i = episodeGroups.getSelectedIndex();
        // Only navigateFromList outlives this method: UP or DOWN sets it and any other key clears
        // it. selectGroup reads it on the next OK to jump to the group's first thumbnail.
        navigateFromList = false;
        if(((KeyEvent)obj1).getKeyCode() == VK_UP)
        {
            i--;
            if(i < 0)
            {
                int j = episodeGroups.getControls().size() - 1;
            }
            navigateFromList = true;
        } else
        if(((KeyEvent)obj1).getKeyCode() == VK_DOWN)
        {
            i++;
            if(i >= episodeGroups.getControls().size())
            {
                int k = 0;
            }
            navigateFromList = true;
        }
    }

    protected boolean canCloseMenuonKeyCode(int keyCode)
    {
        return super.canCloseMenuonKeyCode(keyCode);
    }

    protected void applyExitAnimation()
    {
        // Exit only hides the controls layer; no animation runs here.
        LayerManager.setLayerVisible(super.presentation.controls, false);
    }

    protected void GenerateControlsInfo()
    {
    }

    /**
     * Thumbnails per group and the divisor in every group calculation. getGroupCount starts it at
     * 1 and adds one for each further thumbnail in the first row.
     */
    protected int groupCount;
    protected ButtonContainer episodeGroups;
    /**
     * The 1-based group last passed to goToGroup, or -1 before any call.
     */
    int currentGroup;
    boolean firstTime;
    private Playlist feature;
    protected boolean enableFade;
    private int origSelection;
    /**
     * Set by UP or DOWN on the group buttons, and cleared by the next selectGroup that acts on it.
     */
    boolean navigateFromList;
}
