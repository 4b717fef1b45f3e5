// Stand-in for ExoPlayer's extension-workmanager WorkManagerScheduler (not served at 2.19.1).
// Hands the scheduling on to AndroidX WorkManager: one unique work request, constrained by the
// download requirements, whose worker starts the download service when they are met.
package com.google.android.exoplayer2.ext.workmanager;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.Scheduler;

public final class WorkManagerScheduler implements Scheduler {
  private static final int SUPPORTED_REQUIREMENTS =
      Requirements.NETWORK
          | Requirements.NETWORK_UNMETERED
          | Requirements.DEVICE_IDLE
          | Requirements.DEVICE_CHARGING
          | Requirements.DEVICE_STORAGE_NOT_LOW;
  private static final String KEY_SERVICE_ACTION = "service_action";
  private static final String KEY_SERVICE_PACKAGE = "service_package";
  private static final String KEY_REQUIREMENTS = "requirements";

  private final WorkManager workManager;
  private final String workName;

  public WorkManagerScheduler(Context context, String workName) {
    this.workManager = WorkManager.getInstance(context.getApplicationContext());
    this.workName = workName;
  }

  @Override
  public boolean schedule(Requirements requirements, String servicePackage, String serviceAction) {
    Constraints.Builder constraints = new Constraints.Builder();
    if (requirements.isUnmeteredNetworkRequired()) {
      constraints.setRequiredNetworkType(NetworkType.UNMETERED);
    } else if (requirements.isNetworkRequired()) {
      constraints.setRequiredNetworkType(NetworkType.CONNECTED);
    }
    constraints.setRequiresDeviceIdle(requirements.isIdleRequired());
    constraints.setRequiresCharging(requirements.isChargingRequired());
    constraints.setRequiresStorageNotLow(requirements.isStorageNotLowRequired());
    Data input =
        new Data.Builder()
            .putInt(KEY_REQUIREMENTS, requirements.getRequirements())
            .putString(KEY_SERVICE_PACKAGE, servicePackage)
            .putString(KEY_SERVICE_ACTION, serviceAction)
            .build();
    OneTimeWorkRequest request =
        new OneTimeWorkRequest.Builder(SchedulerWorker.class)
            .setConstraints(constraints.build())
            .setInputData(input)
            .build();
    workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request);
    return true;
  }

  @Override
  public boolean cancel() {
    workManager.cancelUniqueWork(workName);
    return true;
  }

  @Override
  public Requirements getSupportedRequirements(Requirements requirements) {
    return requirements.filterRequirements(SUPPORTED_REQUIREMENTS);
  }

  /** Starts the download service once WorkManager finds the requirements met. */
  public static final class SchedulerWorker extends Worker {
    public SchedulerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
      super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
      Data input = getInputData();
      Requirements requirements = new Requirements(input.getInt(KEY_REQUIREMENTS, 0));
      if (requirements.getNotMetRequirements(getApplicationContext()) != 0) {
        return Result.retry();
      }
      Intent intent =
          new Intent(input.getString(KEY_SERVICE_ACTION))
              .setPackage(input.getString(KEY_SERVICE_PACKAGE));
      ContextCompat.startForegroundService(getApplicationContext(), intent);
      return Result.success();
    }
  }
}
