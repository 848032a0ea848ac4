// Stands in for Firebase In-App Messaging's ProgrammaticContextualTriggerFlowableModule
// (com.google.firebase.inappmessaging.internal.injection.modules): a() connects the module's triggers
// to a subscriber's emitter; b() emits one trigger.
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import io.reactivex.FlowableEmitter;

public class ProgrammaticContextualTriggerFlowableModule {
  private final ProgramaticContextualTriggers triggers;

  public ProgrammaticContextualTriggerFlowableModule(ProgramaticContextualTriggers triggers) {
    this.triggers = triggers;
  }

  public static void a(ProgrammaticContextualTriggerFlowableModule module, FlowableEmitter emitter) {
    module.triggers.setListener(trigger -> b(emitter, trigger));
  }

  public static void b(FlowableEmitter emitter, String trigger) {
    emitter.onNext(trigger);
  }
}
