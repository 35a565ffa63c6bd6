package app.garvorix

import androidx.work.WorkInfo
import app.scan.ScannedGameFile
import java.io.File

class SampleInstaller {

    /** 파일 이름 기준, 대소문자 구분 없이 정렬 */
    class CaseInsensitiveComparator: Comparator<BundleSource> {
        override fun compare(a: BundleSource, b: BundleSource): Int {
            // Lowercasing with Locale.US gives the same order on every device locale, including
            // Turkish, where 'I' lowercases differently.
            return a.fileName.lowercase(java.util.Locale.US)
                .compareTo(b.fileName.lowercase(java.util.Locale.US))
        }
    }

    /** 설치된 파일이 존재할 때만 게임 DAO 호출 결과를 반환 */
    private suspend fun loadSavedFile(file: ScannedGameFile): Any? {
        val installedGameId = file.installedGameId ?: return null
        val savedFilePath = file.installedFilePath ?: return null
        val fSaved = File(savedFilePath)
        if (!fSaved.isFile) return null

        return db.gameDao().setFavorite(installedGameId)
    }

    /** 진행률을 전달하고 작업 완료 여부를 반환 */
    private suspend fun collectProgress(
        info: WorkInfo?,
        onProgress: (Int) -> Unit,
    ): Boolean {
        // A null WorkInfo or a missing key reports 0 progress. A null WorkInfo also counts as
        // unfinished.
        val progress = info?.progress?.getInt("progress", 0) ?: 0
        onProgress(progress)
        return info?.state?.isFinished == true
    }
}
