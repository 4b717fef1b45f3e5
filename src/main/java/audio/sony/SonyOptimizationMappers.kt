/*
 * Converts the immersive audio library's optimization records and result codes into the app's
 * Headset, OptimizationInfo and OptimizationStatus types, and formats a CpInfo as a readable
 * string. Both record mappers translate the output mode through toOutputType, and the result-code
 * mapper falls back to InternalError. The object holds no state, so its functions can be called
 * from anywhere in any order.
 */
package audio.sony

import app.headset.optimization.Headset
import app.headset.optimization.OptimizationInfo
import app.headset.optimization.OptimizationStatus
import com.draratro.immersive_audio.sal.OptimizationInfo as SalOptimizationInfo
import com.draratro.immersive_audio.sal.CpInfo
import api.AudioOutputType
import api.ResultCode

object SonyOptimizationMappers {

    /**
     * The file name becomes the headset name, and the isOptimized flag decides isSelectable.
     */
    fun toDeviceInfo(deviceInfo: SalOptimizationInfo): Headset {
        return Headset(
            name = deviceInfo.fileName,
            type = deviceInfo.mode.toOutputType(),
            isSelectable = deviceInfo.isOptimized
        )
    }

    /**
     * Uses the CpInfo path as the headset name.
     */
    fun toOptimizationInfo(cpInfo: CpInfo): OptimizationInfo {
        return OptimizationInfo(
            headsetName = cpInfo.path,
            headsetType = cpInfo.mode.toOutputType()
        )
    }

    /**
     * Maps each listed ResultCode to the status of matching meaning; any code not listed becomes
     * InternalError.
     */
    fun toResultCode(result: ResultCode): OptimizationStatus {
        return when (result) {
            ResultCode.SUCCESS -> OptimizationStatus.Success
            ResultCode.NOT_STARTED -> OptimizationStatus.NotStarted
            ResultCode.OPTIMIZING -> OptimizationStatus.Optimizing
            ResultCode.CANCELLED -> OptimizationStatus.Cancelled
            ResultCode.NETWORK_OFFLINE -> OptimizationStatus.NoConnection
            ResultCode.NETWORK_SERVER_ERROR -> OptimizationStatus.ServerError
            ResultCode.NETWORK_CLIENT_ERROR -> OptimizationStatus.ClientError
            ResultCode.NETWORK_TIMEOUT -> OptimizationStatus.NetworkTimeout
            ResultCode.CANNOT_WRITE -> OptimizationStatus.CannotWrite
            ResultCode.INVALID_ARG -> OptimizationStatus.InvalidArg
            ResultCode.NOT_SUPPORTED -> OptimizationStatus.NotSupported
            ResultCode.INVALID_DATA -> OptimizationStatus.InvalidData
            ResultCode.STANDARD_BRIR_NOT_FOUND -> OptimizationStatus.StandardBrirNotFound
            else -> OptimizationStatus.InternalError
        }
    }

    /**
     * Builds one line with path, mode, status and optimizationStatus, for diagnostics.
     */
    fun describeOptimization(cpInfo: CpInfo): String {
        return "Optimization info: " +
            "device name = ${cpInfo.path}, " +
            "type = ${cpInfo.mode}, " +
            "hrtf state = ${cpInfo.status}, " +
            "cp state = ${cpInfo.optimizationStatus}"
    }

    /**
     * A when with no else branch, so it compiles only while every AudioOutputType value is mapped
     * here.
     */
    fun AudioOutputType.toOutputType(): Headset.HeadsetType {
        return when (this) {
            AudioOutputType.NONE -> Headset.HeadsetType.None
            AudioOutputType.PASSIVE_WIRED -> Headset.HeadsetType.Wired
            AudioOutputType.ACTIVE_A2DP -> Headset.HeadsetType.Bluetooth
            AudioOutputType.ACTIVE_A2DP_WIRED -> Headset.HeadsetType.BluetoothWithWiredOption
        }
    }
}
