/*
 * Builds the command that tells an app whether partial landing is on, writing the flag as the
 * content {"isLanded":...} just before the base class serializes.
 */
package com.samsung.android.bixby.agent2.command;

public class PartialLandingStateCommand extends Command {

        private boolean isLanded = false;

        public PartialLandingStateCommand( boolean isLanded) {
            this.mVersion="1.0";
            this.mCommand = "emes_partial_landing_state";
            this.mRequestId = "1";
            this.isLanded = isLanded;
        }

        @Override
        public String toJson() {
            this.mContent = "{\"isLanded\":"+ isLanded +"}";
            return super.toJson();
        }

}
