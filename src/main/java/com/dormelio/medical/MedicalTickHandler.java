package com.dormelio.medical;

import com.dormelio.BleedingNotificationPacket;
import com.dormelio.ComaManager;
import com.dormelio.DormelioPacketHandler;
import com.dormelio.MedicalSyncPacket;
import com.dormelio.capability.MedicalCapability;
import com.dormelio.capability.MedicalData;
import com.dormelio.capability.MedicalState;
import com.dormelio.config.MedicalConfig;
import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;

/**
 * <p>
 * Основной обработчик медицинской системы.<br>
 * Выполняется каждые 20 тиков (1 секунда).<br>
 * </p>
 *
 * <h3>Что происходит каждую секунду:</h3>
 * <ul>
 *   <li>Обработка жгута (таймер, оповещение о кровотечении)</li>
 *   <li>Постепенное лечение (healOverTime)</li>
 *   <li>Кровопотеря</li>
 *   <li>Восстановление запаса адреналина</li>
 *   <li>Логика автоматического адреналина</li>
 *   <li>Отправка данных на клиент (HUD)</li>
 *   <li>Проверка порогов: смерть и кома</li>
 *   <li>Логирование состояния (для дебага)</li>
 * </ul>
 *
 * <p>
 * ВАЖНО:<br>
 * Этот класс отвечает за переходы между состояниями:<br>
 * - NORMAL → COMA → DEAD
 * </p>
 */
@Mod.EventBusSubscriber
public class MedicalTickHandler {

    /**
     * Логгер для дебага и отслеживания состояния.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Лечение при использовании лекарства (HP в секунду).
     */
    private static final float PAINKILLER_HEAL_PER_SECOND = 2.0f;

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {

        // Работает только на серверной стороне и только в конце тика
        if (event.phase != TickEvent.Phase.END) return;

        if (!(event.player instanceof ServerPlayer player)) return;

        // Выполняем логику раз в 20 тиков (1 секунда)
        if (player.f_19797_ % 20 != 0) return;

        // The return below only leaves this lambda, so a DEAD player skips every step for this
        // pass.
        player.getCapability(MedicalCapability.MEDICAL).ifPresent(data -> {

            // Если игрок мертв — ничего не делаем
            if (data.getState() == MedicalState.DEAD) return;

           // жгут
           if (data.decrementTourniquet()){
            // Notifies only when decrementTourniquet returns true and bleeding is still above
            // 0.01.
            if (data.getBleeding() > 0.01f) {
                data.setBleedingNotificationSent(true);
                DormelioPacketHandler.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new BleedingNotificationPacket()
                );
            }
    }

        // Лечение
      if (data.getHealOverTimeRemaining() > 0) {

    // Healing is capped at 2 HP per pass: 5 remaining heals 2, 2, then 1 over three seconds.
    float healThisSecond = Math.min(
            data.getHealOverTimeRemaining(), PAINKILLER_HEAL_PER_SECOND);

    player.m_5634_(healThisSecond);

    data.setHealOverTimeRemaining(
            data.getHealOverTimeRemaining() - healThisSecond);
}

            // Кровопотеря — каждую секунду теряем текущее количество bleeding
            if (data.getBleeding() > 0f) {
                // Bleeding is added to blood loss every pass, so bleeding 10 adds 10 per second.
                data.addBloodLoss(data.getBleeding());
            }

    if (data.getAdrenalineReserve() < 100f) {
    // ADRENALINE_RESERVE_REGEN_SECONDS of 50 gives 2 per pass, refilling from 0 to 100 in 50
    // seconds.
    float regenPerSecond = 100f / MedicalConfig.ADRENALINE_RESERVE_REGEN_SECONDS.get();
    data.setAdrenalineReserve(data.getAdrenalineReserve() + regenPerSecond);
}

// --- ЛОГИКА АДРЕНАЛИНА ---
            // Если адреналин сейчас активен — уменьшаем оставшееся время
           
            if (data.isAdrenalineActive()) {
                // These tick counters drop by one per pass, so they count seconds: a duration of
                // 10 lasts 10 passes.
                data.setAdrenalineTicksRemaining(data.getAdrenalineTicksRemaining() - 1);
                if (data.getAdrenalineTicksRemaining() <= 0) {
                    // Адреналин закончился: запускаем фазу спада
                    data.setAdrenalineActive(false);
                    data.setAdrenalineFadeTicksRemaining(MedicalConfig.ADRENALINE_FADE_TIME.get());
                    }
            } else if (data.getAdrenalineFadeTicksRemaining() > 0) {
                // Адреналин неактивен, идёт спад
                // Уменьшаем таймер спада; feltFactor нарастает обратно
                data.setAdrenalineFadeTicksRemaining(data.getAdrenalineFadeTicksRemaining() - 1);
            }
            // Вычисляем feltFactor каждую секунду на основе текущего состояния
            // Если адреналин активен → feltFactor = ADRENALINE_FELT_FACTOR
            // Если идёт спад (fade) → плавно нарастает обратно до 1.0
            // Если адреналина нет вообще → feltFactor = 1.0
            // Вычисляем feltFactor — чем выше ADRENALINE_FELT_FACTOR, тем меньше эффект
            float feltFactor = 1.0f;
            int fadeTime = MedicalConfig.ADRENALINE_FADE_TIME.get();
            if (data.isAdrenalineActive()) {
                feltFactor = MedicalConfig.ADRENALINE_FELT_FACTOR.get().floatValue();
            } else if (data.getAdrenalineFadeTicksRemaining() > 0 && fadeTime > 0) {
                float baseFelt = MedicalConfig.ADRENALINE_FELT_FACTOR.get().floatValue();
                // fadeTime > 0 guards the division. With felt factor 0.5, fadeTime 10 and 4
                // remaining, progress is 0.6, giving 0.5 + 0.5 * 0.6 = 0.8.
                float fadeProgress = 1.0f - ((float) data.getAdrenalineFadeTicksRemaining() / fadeTime);
                feltFactor = baseFelt + (1.0f - baseFelt) * fadeProgress;
            }

            // SendPacket
            DormelioPacketHandler.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new MedicalSyncPacket(data.getBlood() / MedicalData.MAX_BLOOD * 100f, feltFactor,
                            data.isAdrenalineActive() ? 1f
                                    : fadeTime > 0 ? (float) data.getAdrenalineFadeTicksRemaining()
                                            / fadeTime : 0f));

            // Thresholds are percentages of 5000: BLOOD_DEATH 10 gives 500 and BLOOD_COMA 30 gives
            // 1500. The HUD packet above uses the same scale, so blood 3500 is sent as 70.
            float bloodDeathThreshold = MedicalData.MAX_BLOOD * MedicalConfig.BLOOD_DEATH.get().floatValue() / 100f;
            float bloodComaThreshold = MedicalData.MAX_BLOOD * MedicalConfig.BLOOD_COMA.get().floatValue() / 100f;

            // Проверка смерти: если крови слишком мало → смерть
            if (data.getBlood() <= bloodDeathThreshold) {
                // Death is checked before coma, so a player below both thresholds dies, and the
                // return skips the coma and adrenaline steps.
                data.setState(MedicalState.DEAD);
                player.m_6074_();
                return;
            }

            // Проверка комы: шок или мало крови
            // shouldBeInComa = true если:
            // - шок (с учётом feltFactor) >= COMA_SHOCK, ИЛИ
            // - кровь <= BLOOD_COMA
            boolean shouldBeInComa =
                    (data.getTotalShock() * feltFactor >= MedicalConfig.COMA_SHOCK.get())
                            || data.getBlood() <= bloodComaThreshold;
            // Debug: лог статуса
            LOGGER.info("[Dormelio] {}: кровь {}/{} мл ({}%), адреналин={}, feltFactor={}",
                    player.m_36316_().getName(),
                    Math.round(data.getBlood()), Math.round(MedicalData.MAX_BLOOD),
                    Math.round(data.getBlood() / MedicalData.MAX_BLOOD * 100f),
                    data.isAdrenalineActive(),
                    feltFactor);

            // Включение комы: если нужно и ещё нет в коме
            // - устанавливаем состояние COMA
            // - сбрасываем счётчик комы на 0
            // - запускаем ComaManager
            if (shouldBeInComa && data.getState() != MedicalState.COMA) {

                // The counter is reset before ComaManager.start, so a new coma always counts from
                // zero.
                data.setState(MedicalState.COMA);
                data.resetComaTicks();

                ComaManager.start(player, MedicalConfig.COMA_TIME.get());
            }

            // Выключение комы: если игрок в коме, но она больше не нужна
            // - возвращаем в NORMAL
            // - сбрасываем счётчик
            // - останавливаем ComaManager
            else if (!shouldBeInComa && data.getState() == MedicalState.COMA) {

                data.setState(MedicalState.NORMAL);
                data.resetComaTicks();

                ComaManager.stop(player);
            }

            // Если игрок остаётся в коме → увеличиваем счётчик тиков
            else if (data.getState() == MedicalState.COMA) {

                // The counter grows once per pass and is compared with COMA_TIME, the same value
                // passed to ComaManager.start. After a forced exit, if the coma conditions still
                // hold, the next pass enters coma again.
                data.incrementComaTicks();

                // Если кома длится время → принудительно вытащить
                if (data.getComaTicks() >= MedicalConfig.COMA_TIME.get()) {

                    data.setState(MedicalState.NORMAL);
                    data.resetComaTicks();

                    ComaManager.stop(player);
                }
            }

            // --- ТРИГГЕРЫ ---
            // 1. Триггер по урону: большой удар > ADRENALINE_DAMAGE_TRIGGER

            // 2. Триггер по HP: здоровье < ADRENALINE_HP_TRIGGER_PERCENT
            float bigHitDamage = data.getPendingAdrenalineDamage();
            // Pending damage is consumed every pass, even when adrenaline cannot fire, so a big
            // hit during cooldown never triggers it later.
            data.resetPendingAdrenalineDamage();
            // Условия для активации:
            // - Адреналин НЕ активен
            // - РЕЗЕРВ ПОЛНОСТЬЮ НА МАКСИМУМЕ (100%)
            // - период спада полностью завершён
            // Условие резерва предотвращает повторное срабатывание пока не истек любой ранее начатый период адреналина.
            boolean adrenalineOnCooldown = data.isAdrenalineActive()
            || data.getAdrenalineFadeTicksRemaining() > 0
            || data.getAdrenalineReserve() < 100f;

// Triggers only in NORMAL, never during coma.
if (!adrenalineOnCooldown && data.getState() == MedicalState.NORMAL) {

                // A max health of 0 counts as 100%, which avoids division by zero and keeps the HP
                // trigger from firing.
                float healthPercent = player.m_21233_() > 0 ? (player.m_21223_() / player.m_21233_()) * 100f : 100f;
               boolean shouldTrigger = healthPercent < MedicalConfig.ADRENALINE_HP_TRIGGER_PERCENT.get().floatValue() || bigHitDamage > MedicalConfig.ADRENALINE_DAMAGE_TRIGGER.get().floatValue();

                if (shouldTrigger) {
                    // Приняли адреналин!
                    data.setAdrenalineActive(true);
                    // The reserve is set to 0 below, so the next trigger needs a full refill and a
                    // finished fade.
                    data.setAdrenalineTicksRemaining(MedicalConfig.ADRENALINE_DURATION.get());
                    // Сбрасываем резерв в ноль — следующее срабатывание
                    // станет возможно только после полного восстановления резерва
                    data.setAdrenalineReserve(0f);

                    LOGGER.info("[Dormelio] {}: адреналин! HP={}%, урон удара={}", player.m_36316_().getName(), Math.round(healthPercent), Math.round(bigHitDamage));
                }
            }
        });
    }
}
