package reporting

import g7.f0_2
import g7.k_2
import g7.p_2
import g7.s0_2
import rs.k0_2

@k_2
interface ReportDao {
    /**
     * No ORDER BY, so callers must not rely on row order.
     */
    @s0_2("SELECT * FROM svod_reports")
    fun getAll(): k0_2<List<SvodReport>>

    @f0_2
    fun insert(report: SvodReport)

    @p_2
    fun insertAll(reports: List<SvodReport>)
}
