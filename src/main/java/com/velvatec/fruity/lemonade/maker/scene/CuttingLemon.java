/*
 * A touch scene where the player slices four lemons one after another with a cutter, then taps an
 * arrow to move on to the jug-mixing scene. create_CuttingLemon loads two tiled texture regions
 * and then builds, in order, the background and arrow, the cutting sprites, and a hidden exit
 * dialog. Each step is chained through modifier-finished listeners: a lemon slides in, its
 * listener makes the cutter touchable and shows the hand hint, and a tap bumps count and runs one
 * slice chain. The arrow and dialog hang on the activity's HUD and stay hidden at scale 0 until
 * they are needed.
 */
package com.velvatec.fruity.lemonade.maker.scene;

import com.velvatec.fruity.lemonade.maker.manager.ResourceManager;
import com.velvatec.fruity.lemonade.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * Every sprite is a field so the anonymous touch handlers and modifier listeners can reach each
 * other across the whole chain.
 */
public class CuttingLemon extends Scene {

    AnimatedSprite Bg;

    TiledTextureRegion cuttingLemonRegion, dialogueRegion;
    /**
     * Set by create_CuttingLemon, so getInstance returns null before the first build and the
     * newest scene after any rebuild.
     */
    public static CuttingLemon instance;
    AnimatedSprite window, next_arrow;
    AnimatedSprite vegetable_cutter, cutter;
    AnimatedSprite hand;
    AnimatedSprite lemon_1, lemon_1_pieces, lemon_2, lemon_2_pieces, lemon_3, lemon_3_pieces, lemon_4, lemon_4_pieces;


    /**
     * Builds the scene and must run before it is shown. The regions are loaded first because every
     * sprite constructor below reads them, and dialog() must have run before appearDialog is
     * called.
     */
    public void create_CuttingLemon() {
        ResMgr().activity.admobInterstial();
        // Front-to-back traversal gives touches to the most recently registered areas first.
        setOnAreaTouchTraversalFrontToBack();
        // Tiles 0 to 4 of this region are used by the dialog sprites below.
        dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
        // Tiles 0 to 12 of this region are used by the cutting sprites below.
        cuttingLemonRegion = ResMgr().getAnimatedRegion("gfx/scene_CuttingLemon/", "cut_lemon_tp.xml", new int[1], 14);

        instance = this;
        Bg();
        otherSprites();
        dialog();
    }

    public static CuttingLemon getInstance() {
        return instance;
    }

    private void Bg() {

        Bg = new AnimatedSprite(0, 0, 480, 800, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(Bg);
        // A one-entry duration array with a one-entry frame array pins the sprite to a single
        // tile, here tile 0. Every sprite in this file uses the same pattern.
        Bg.animate(new long[]{1}, new int[]{0});

        // On touch down this opens the jug-mixing scene, hides the arrow again, and plays the
        // shared sound unless muted. It returns true for every action, so moves and releases are
        // consumed too.
        next_arrow = new AnimatedSprite(-150, 190, 112, 110, cuttingLemonRegion, ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent touchEvent, final float pX, final float pY) {
                if (touchEvent.isActionDown()) {
                    SceneManager.getInstance().createJugMixingScene();
                    next_arrow.setScale(0);
                    // The sound is muted only when soundInfo is exactly 1. A missing key reads as
                    // 0, so sound plays by default.
                    if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
                        // Rewinding first makes a repeated tap replay the sound from its start.
                        SoundClass.getInstance().next.seekTo(0);
                        SoundClass.getInstance().next.play();
                    }
                }
                return true;
            }
        };
        // The arrow sits on the HUD so it draws above the scene. Its x of -150 is overridden by
        // the loop below, and scale 0 keeps it invisible until the fourth slice.
        ResMgr().activity.hud.attachChild(next_arrow);
        next_arrow.animate(new long[]{1}, new int[]{11});
        next_arrow.setScale(0);
        // The arrow bobs horizontally forever, 0.3 s out from 330 to 360 and 0.7 s back, for a 1 s
        // cycle.
        next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.3f, 330, 360),
                new MoveXModifier(0.7f, 360, 330))));
    }

    private void otherSprites() {


        vegetable_cutter = new AnimatedSprite(50, 170, 369, 466, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(vegetable_cutter);
        vegetable_cutter.animate(new long[]{1}, new int[]{12});

        // All four lemons wait off screen at x -200. Only lemon_1 is moved here; each later lemon
        // is moved by the slice before it.
        lemon_1 = new AnimatedSprite(-200, 510, 72, 74, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(lemon_1);
        lemon_1.animate(new long[]{1}, new int[]{3});

        // After a 2 s delay lemon_1 slides to x 200 in 0.5 s. Its listener is the first place the
        // cutter is registered, so taps in the first 2.5 s do nothing.
        lemon_1.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2),
                new MoveXModifier(0.5f, -200, 200, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        registerTouchArea(cutter);
                        hand.setVisible(true);
                    }
                })));

        // Each pieces sprite sits roughly where its whole lemon stops and stays hidden until the
        // cut swaps the two.
        lemon_1_pieces = new AnimatedSprite(130, 510, 130, 90, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(lemon_1_pieces);
        lemon_1_pieces.setVisible(false);
        lemon_1_pieces.animate(new long[]{1}, new int[]{4});

        // Unlike lemon_1, which sits at y 510, lemons 2 to 4 sit at y 490.
        lemon_2 = new AnimatedSprite(-200, 490, 103, 109, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(lemon_2);
        lemon_2.animate(new long[]{1}, new int[]{5});

        lemon_2_pieces = new AnimatedSprite(130, 500, 155, 71, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(lemon_2_pieces);
        lemon_2_pieces.setVisible(false);
        lemon_2_pieces.animate(new long[]{1}, new int[]{6});

        lemon_3 = new AnimatedSprite(-200, 490, 92, 98, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(lemon_3);
        lemon_3.animate(new long[]{1}, new int[]{7});

        lemon_3_pieces = new AnimatedSprite(120, 510, 148, 107, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(lemon_3_pieces);
        lemon_3_pieces.setVisible(false);
        lemon_3_pieces.animate(new long[]{1}, new int[]{8});

        lemon_4 = new AnimatedSprite(-200, 490, 92, 104, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(lemon_4);
        lemon_4.animate(new long[]{1}, new int[]{9});

        lemon_4_pieces = new AnimatedSprite(110, 510, 176, 81, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(lemon_4_pieces);
        lemon_4_pieces.setVisible(false);
        lemon_4_pieces.animate(new long[]{1}, new int[]{10});


        // Each tap on the cutter slices the current lemon and slides in the next one
        cutter = new AnimatedSprite(40, 370, 403, 65, cuttingLemonRegion, ResMgr().vbom) {
            // Each touch down raises count, and exactly one of the four branches runs. Each branch
            // first unregisters the cutter, so taps during the animation never reach this handler.
            // That keeps count in step with the current lemon.
            public boolean onAreaTouched(final TouchEvent touchEvent, final float pX, final float pY) {
                if (touchEvent.isActionDown()) {
                    count++;
                    if (count == 1) {
                        // Without this early unregister, a quick second tap would start the next
                        // lemon's branch before the current chain had finished.
                        unregisterTouchArea(cutter);
                        hand.setVisible(false);
                        // The blade drops from its rest y of 370 to 470 in 0.3 s, and the cut
                        // happens when that drop finishes.
                        cutter.registerEntityModifier(new MoveYModifier(0.3f, cutter.getY(), 470, new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

                                if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
                                    SoundClass.getInstance().next.seekTo(0);
                                    SoundClass.getInstance().next.play();
                                }
                                // Hiding the whole lemon while showing its pieces in the same
                                // frame makes the cut look instant.
                                lemon_1.setVisible(false);
                                lemon_1_pieces.setVisible(true);
                                // The blade rises back to 370 in 0.5 s while the pieces start
                                // falling.
                                cutter.registerEntityModifier(new MoveYModifier(0.5f, cutter.getY(), 370));
                                // After 0.2 s the pieces fall to y 1000, below the 800-high
                                // screen. From 510 that is 490 px in 1 s.
                                lemon_1_pieces.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.2f),
                                        new MoveYModifier(1.0f, lemon_1_pieces.getY(), 1000, new IEntityModifier.IEntityModifierListener() {
                                            @Override
                                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                            }

                                            @Override
                                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                // Only once the pieces are gone does lemon_2 slide
                                                // in to x 180, and only its arrival re-enables the
                                                // cutter. Each slice therefore takes 0.3 + 0.2 + 1.0
                                                // + 0.5 = 2.0 s before the next tap counts.
                                                lemon_2.registerEntityModifier(new MoveXModifier(0.5f, -200, 180, new IEntityModifier.IEntityModifierListener() {
                                                    @Override
                                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                                    }

                                                    @Override
                                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                        registerTouchArea(cutter);
                                                        hand.setVisible(true);
                                                    }
                                                }));
                                            }
                                        })));
                            }
                        }));
                    }
                    // This is the same chain for the second tap: it cuts lemon_2 and brings in
                    // lemon_3.
                    if (count == 2) {
                        unregisterTouchArea(cutter);
                        hand.setVisible(false);
                        cutter.registerEntityModifier(new MoveYModifier(0.3f, cutter.getY(), 470, new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

                                if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
                                    SoundClass.getInstance().next.seekTo(0);
                                    SoundClass.getInstance().next.play();
                                }
                                lemon_2.setVisible(false);
                                lemon_2_pieces.setVisible(true);
                                cutter.registerEntityModifier(new MoveYModifier(0.5f, cutter.getY(), 370));
                                lemon_2_pieces.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.2f),
                                        new MoveYModifier(1.0f, lemon_2_pieces.getY(), 1000, new IEntityModifier.IEntityModifierListener() {
                                            @Override
                                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                            }

                                            @Override
                                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                lemon_3.registerEntityModifier(new MoveXModifier(0.5f, -200, 180, new IEntityModifier.IEntityModifierListener() {
                                                    @Override
                                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                                    }

                                                    @Override
                                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                        registerTouchArea(cutter);
                                                        hand.setVisible(true);
                                                    }
                                                }));
                                            }
                                        })));
                            }
                        }));
                    }
                    // The third tap cuts lemon_3. lemon_4 then stops at x 170 rather than 180.
                    if (count == 3) {
                        unregisterTouchArea(cutter);
                        hand.setVisible(false);
                        cutter.registerEntityModifier(new MoveYModifier(0.3f, cutter.getY(), 470, new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

                                if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
                                    SoundClass.getInstance().next.seekTo(0);
                                    SoundClass.getInstance().next.play();
                                }
                                lemon_3.setVisible(false);
                                lemon_3_pieces.setVisible(true);
                                cutter.registerEntityModifier(new MoveYModifier(0.5f, cutter.getY(), 370));
                                lemon_3_pieces.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.2f),
                                        new MoveYModifier(1.0f, lemon_3_pieces.getY(), 1000, new IEntityModifier.IEntityModifierListener() {
                                            @Override
                                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                            }

                                            @Override
                                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                lemon_4.registerEntityModifier(new MoveXModifier(0.5f, -200, 170, new IEntityModifier.IEntityModifierListener() {
                                                    @Override
                                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                                    }

                                                    @Override
                                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                        registerTouchArea(cutter);
                                                        hand.setVisible(true);
                                                    }
                                                }));
                                            }
                                        })));
                            }
                        }));
                    }
                    // The last tap re-registers neither the cutter nor the hand, so count stays at
                    // 4 and the cutter stays dead.
                    if (count == 4) {
                        unregisterTouchArea(cutter);
                        hand.setVisible(false);
                        cutter.registerEntityModifier(new MoveYModifier(0.3f, cutter.getY(), 470, new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

                                if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
                                    SoundClass.getInstance().next.seekTo(0);
                                    SoundClass.getInstance().next.play();
                                }
                                lemon_4.setVisible(false);
                                lemon_4_pieces.setVisible(true);
                                cutter.registerEntityModifier(new MoveYModifier(0.5f, cutter.getY(), 370));
                                // No listener is attached here, so nothing waits for the last
                                // pieces to finish falling.
                                lemon_4_pieces.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.2f),
                                        new MoveYModifier(1.0f, lemon_4_pieces.getY(), 1000)));
                                // The arrow appears and becomes touchable right after the cut,
                                // while the pieces are still falling.
                                next_arrow.setScale(1);
                                registerTouchArea(next_arrow);
                            }
                        }));
                    }
                }
                // Returning true consumes the touch even when count is beyond 4 and no branch
                // runs.
                return true;
            }
        };
        this.attachChild(cutter);
        cutter.animate(new long[]{1}, new int[]{1});

        // This is the tapping hint. Its y of 140 is overridden by the loop below, and it is shown
        // only while the cutter is touchable.
        hand = new AnimatedSprite(250, 140, 150, 129, cuttingLemonRegion, ResMgr().vbom);
        this.attachChild(hand);
        hand.animate(new long[]{1}, new int[]{2});
        hand.setVisible(false);

        // The hand bobs between y 210 and 250, 0.2 s down and 0.6 s up, for a 0.8 s cycle.
        hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.2f, 210, 250),
                new MoveYModifier(0.6f, 250, 210)
        )));

    }


    /**
     * transImg is the parent of dialog, and dialog is the parent of both buttons, so scaling
     * transImg to 0 hides the whole dialog.
     */
    AnimatedSprite dialog, transImg, yesButton, noButton;

    /**
     * Shows the overlay and pops the dialog in from scale 0 to 1 with two full turns over 0.4 s.
     */
    public void appearDialog() {
        transImg.setScale(1);
        // Clearing first stops a close animation that is still running from fighting the open
        // animation.
        dialog.clearEntityModifiers();
        dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),
                new RotationModifier(0.4f, 0, 720)));
        setOnAreaTouchTraversalFrontToBack();
        // With front-to-back traversal the buttons, registered after the overlay, are tested
        // before it, so taps on them are not swallowed.
        registerTouchArea(transImg);
        registerTouchArea(noButton);
        registerTouchArea(yesButton);
    }

    private void dialog() {

        // Full-screen overlay that swallows touches while the dialog is shown
        transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent touchEvent, final float pX, final float pY) {
                return true;
            }
        };
        ResMgr().activity.hud.attachChild(transImg);
        // Tile 4 is the overlay, and it starts hidden at scale 0.
        transImg.animate(new long[]{1}, new int[]{4});
        transImg.setScale(0);

        // Dialog coordinates are relative to the overlay. The dialog also starts at scale 0 so
        // appearDialog can animate it up from nothing.
        dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
        transImg.attachChild(dialog);
        dialog.animate(new long[]{1}, new int[]{2});
        dialog.setScale(0);

        yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent touchEvent, final float pX, final float pY) {
                if (touchEvent.isActionDown()) {


                    // Touch down on yes ends the whole process at once.
                    System.exit(0);


                }
                return true;
            }
        };
        dialog.attachChild(yesButton);
        yesButton.animate(new long[]{1}, new int[]{3});

        noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
            public boolean onAreaTouched(final TouchEvent touchEvent, final float pX, final float pY) {
                if (touchEvent.isActionDown()) {

                    // This reverses the open animation over 0.4 s. The overlay's scale drops to 0
                    // right away, which hides its child dialog at once, and the shrink leaves the
                    // dialog at 0 for the next appearDialog.
                    dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),
                            new RotationModifier(0.4f, 720, 0)));
                    transImg.setScale(0);
                }
                return true;
            }
        };
        dialog.attachChild(noButton);
        noButton.animate(new long[]{1}, new int[]{0});
    }

    /**
     * Counts accepted cutter taps from 0 up to 4. It is read only by the cutter handler.
     */
    int count = 0;

    private ResourceManager ResMgr() {
        return ResourceManager.getInstance();
    }

}
