/*
 * Runnable that FeedBackGame posts with a delay to attach its icon.
 */
package gamelib.view;

class ShowIconTask implements Runnable {
    final FeedBackGame feedBackGame;

    ShowIconTask(FeedBackGame feedBackGame) {
        this.feedBackGame = feedBackGame;
    }

    @Override
    public void run() {
        feedBackGame.dvh.postShowView();
    }
}
